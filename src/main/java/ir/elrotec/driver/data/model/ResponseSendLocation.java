/*
 * Holds the reply to a location upload: a message and a success flag, both set by Gson from the
 * msg and status keys.
 */
package ir.elrotec.driver.data.model;

import com.google.gson.annotations.SerializedName;

import util.Checks;

public final class ResponseSendLocation {
   @SerializedName("msg")
   private String msg;
   @SerializedName("status")
   private boolean status;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ResponseSendLocation(msg=");
      builder.append(this.msg);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(')');
      return builder.toString();
   }

   public final String getMsg() {
      return this.msg;
   }

   public final boolean getStatus() {
      return this.status;
   }

   /**
    * Returns the same value as getMsg.
    */
   public final String component1() {
      return this.msg;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ResponseSendLocation)) {
         return false;
      }
      ResponseSendLocation location = (ResponseSendLocation) other;
      if (!Checks.areEqual(this.msg, location.msg)) {
         return false;
      }
      return this.status == location.status;
   }

   @Override
   public final int hashCode() {
      // For msg "a" (hash 97) and status true this gives 97 * 31 + 1 = 3008, and with status false
      // it gives 3007. A null msg throws NullPointerException here.
      int result = this.msg.hashCode() * 31;
      return result + (this.status ? 1 : 0);
   }
}
