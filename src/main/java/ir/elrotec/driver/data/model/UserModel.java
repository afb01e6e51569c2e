/*
 * Describes the logged-in user as six strings: an id, a mobile number, a level with its name, a
 * token and a web view URL. Gson fills it from the keys in @SerializedName when it parses the
 * login reply. copyWithWebViewUrl returns a model that differs only in URL. equals and hashCode
 * cover all six fields, so two copies with different URLs are unequal.
 */
package ir.elrotec.driver.data.model;

import com.google.gson.annotations.SerializedName;

import util.Checks;

/**
 * User record nested in the login reply. Only webViewUrl is non-final. To change it, build a copy
 * with copyWithWebViewUrl instead.
 */
public final class UserModel {
   @SerializedName("id")
   private final String id;
   @SerializedName("mobile")
   private final String mobile;
   @SerializedName("level")
   private final String level;
   @SerializedName("levelname")
   private final String levelname;
   @SerializedName("token")
   private final String token;
   /**
    * This is the only non-final field, yet nothing in this class assigns it after construction.
    */
   @SerializedName("webViewUrl")
   private String webViewUrl;

   /**
    * Values are stored as given, with no null check. A null only shows up later, in hashCode or in
    * copyWithWebViewUrl.
    */
   public UserModel(String id, String mobile, String level, String levelname, String token, String webViewUrl) {
      this.id = id;
      this.mobile = mobile;
      this.level = level;
      this.levelname = levelname;
      this.token = token;
      this.webViewUrl = webViewUrl;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UserModel(id=");
      builder.append(this.id);
      builder.append(", mobile=");
      builder.append(this.mobile);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", levelname=");
      builder.append(this.levelname);
      builder.append(", token=");
      builder.append(this.token);
      builder.append(", webViewUrl=");
      builder.append(this.webViewUrl);
      builder.append(')');
      return builder.toString();
   }

   // Copy of the given model with another web view URL.
   public static UserModel copyWithWebViewUrl(UserModel model, String webViewUrl) {
      // Reads the five unchanged fields from the source model. It then passes each of them, and
      // the new URL, to Checks.checkNotNullParameter before building. A null model fails at this
      // first read with NullPointerException.
      String id = model.id;
      String mobile = model.mobile;
      String level = model.level;
      String levelname = model.levelname;
      String token = model.token;
      Checks.checkNotNullParameter(id, "id");
      Checks.checkNotNullParameter(mobile, "mobile");
      Checks.checkNotNullParameter(level, "level");
      Checks.checkNotNullParameter(levelname, "levelname");
      Checks.checkNotNullParameter(token, "token");
      Checks.checkNotNullParameter(webViewUrl, "webViewUrl");
      // The result is a new instance, and the source model is not modified.
      return new UserModel(id, mobile, level, levelname, token, webViewUrl);
   }

   /**
    * Returns the token as stored, with no check.
    */
   public final String getToken() {
      return this.token;
   }

   public final String getWebViewUrl() {
      return this.webViewUrl;
   }

   /**
    * Returns id, the first declared field; no other getter exposes it.
    */
   public final String component1() {
      return this.id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UserModel)) {
         return false;
      }
      UserModel model = (UserModel) other;
      if (!Checks.areEqual(this.id, model.id)) {
         return false;
      }
      if (!Checks.areEqual(this.mobile, model.mobile)) {
         return false;
      }
      if (!Checks.areEqual(this.level, model.level)) {
         return false;
      }
      if (!Checks.areEqual(this.levelname, model.levelname)) {
         return false;
      }
      if (!Checks.areEqual(this.token, model.token)) {
         return false;
      }
      if (!Checks.areEqual(this.webViewUrl, model.webViewUrl)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Chains the six String hashes in declaration order. Each step multiplies the running value
      // by 31 before adding the next hash, so swapping the values of two fields changes the
      // result.
      int result = this.id.hashCode() * 31;
      result = (this.mobile.hashCode() + result) * 31;
      result = (this.level.hashCode() + result) * 31;
      result = (this.levelname.hashCode() + result) * 31;
      result = (this.token.hashCode() + result) * 31;
      return this.webViewUrl.hashCode() + result;
   }
}
