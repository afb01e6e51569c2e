/*
 * Holds the HomeApi, which LocationService calls directly through api.
 */
package repository

import api.HomeApi

class LocationRemoteDataSource(val api: HomeApi)
