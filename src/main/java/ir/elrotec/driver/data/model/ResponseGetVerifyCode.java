/*
 * Holds the reply to a verification-code request. Gson fills it from the JSON keys named in each
 * @SerializedName, and callers read it through the getters. equals compares all four fields, and
 * hashCode mixes them with a factor of 31.
 */
package ir.elrotec.driver.data.model;

import com.google.gson.annotations.SerializedName;

import util.Checks;

public final class ResponseGetVerifyCode {
   /**
    * A key missing from the JSON leaves its field at the Java default: null for the Strings and
    * false for status.
    */
   @SerializedName("msg")
   private String msg;
   @SerializedName("status")
   private boolean status;
   @SerializedName("mobile")
   private String mobile;
   @SerializedName("verifytoken")
   private String verifyToken;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ResponseGetVerifyCode(msg=");
      builder.append(this.msg);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", mobile=");
      builder.append(this.mobile);
      builder.append(", verifyToken=");
      builder.append(this.verifyToken);
      builder.append(')');
      return builder.toString();
   }

   public final String getMobile() {
      return this.mobile;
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

   public final String getVerifyToken() {
      return this.verifyToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ResponseGetVerifyCode)) {
         return false;
      }
      ResponseGetVerifyCode code = (ResponseGetVerifyCode) other;
      if (!Checks.areEqual(this.msg, code.msg)) {
         return false;
      }
      if (this.status != code.status) {
         return false;
      }
      if (!Checks.areEqual(this.mobile, code.mobile)) {
         return false;
      }
      if (!Checks.areEqual(this.verifyToken, code.verifyToken)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running value by 31 and then adds the next field, with status
      // counting as 1 or 0. For msg "a" (97), status false, mobile "b" (98) and verifyToken "c"
      // (99), the steps give 3007, 93217, 2892765 and then 2892864. A null String field makes this
      // throw NullPointerException.
      int result = this.msg.hashCode() * 31;
      result = (result + (this.status ? 1 : 0)) * 31;
      result = (this.mobile.hashCode() + result) * 31;
      return this.verifyToken.hashCode() + result;
   }
}
