/*
 * Holds the reply to a mobile login. Gson fills it from the JSON keys in each @SerializedName.
 * Besides msg and status it carries xferurl and a nested UserModel, which Gson builds from the
 * userinfo object.
 */
package ir.elrotec.driver.data.model;

import com.google.gson.annotations.SerializedName;

import util.Checks;

public final class ResponseLoginWithMobile {
   @SerializedName("msg")
   private String msg;
   @SerializedName("status")
   private boolean status;
   @SerializedName("xferurl")
   private String xferurl;
   /**
    * equals and hashCode defer to UserModel's own equals and hashCode for this field.
    */
   @SerializedName("userinfo")
   private UserModel userInfo;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ResponseLoginWithMobile(msg=");
      builder.append(this.msg);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", xferurl=");
      builder.append(this.xferurl);
      builder.append(", userInfo=");
      builder.append(this.userInfo);
      builder.append(')');
      return builder.toString();
   }

   public final String getMsg() {
      return this.msg;
   }

   public final boolean getStatus() {
      return this.status;
   }

   public final UserModel getUserInfo() {
      return this.userInfo;
   }

   /**
    * Returns the same value as getMsg.
    */
   public final String component1() {
      return this.msg;
   }

   public final String getXferurl() {
      return this.xferurl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ResponseLoginWithMobile)) {
         return false;
      }
      ResponseLoginWithMobile response = (ResponseLoginWithMobile) other;
      if (!Checks.areEqual(this.msg, response.msg)) {
         return false;
      }
      if (this.status != response.status) {
         return false;
      }
      if (!Checks.areEqual(this.xferurl, response.xferurl)) {
         return false;
      }
      if (!Checks.areEqual(this.userInfo, response.userInfo)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Uses the same 31-based mixing as the other reply models, with userInfo adding its own
      // hashCode. A null msg, xferurl or userInfo makes this throw NullPointerException, which
      // happens, for example, when that key is absent from the JSON.
      int result = this.msg.hashCode() * 31;
      result = (result + (this.status ? 1 : 0)) * 31;
      result = (this.xferurl.hashCode() + result) * 31;
      return this.userInfo.hashCode() + result;
   }
}
