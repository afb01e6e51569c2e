package ir.elrotec.driver.utils.services

/**
 * Whether LocationService was started for tracking and not yet stopped.
 */
object TrackingState {
    var isTracking = false
}
