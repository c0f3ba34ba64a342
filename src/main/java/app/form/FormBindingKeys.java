/*
 * Maps a form input to its group type, and maps its binding key to a short profile field name.
 */
package app.form;

import io.channel.plugin.android.model.entity.FormInput;
import io.channel.plugin.android.model.enumerate.FormGroupType;

public abstract class FormBindingKeys {
   public static FormGroupType toFormGroupType(FormInput input0) {
      return FormGroupType.Companion.fromFormInput(input0);
   }

   /**
    * Returns "name", "email" or "mobileNumber" for the three user.profile keys. Any other key, or
    * a null key, gives an empty string.
    */
   public static String getProfileFieldName(FormInput input0) {
      String key = input0.getBindingKey();
      if (key != null) {
         // Switch on the key's hash, then confirm with equals
         int kx = key.hashCode();
         if (kx != 670843123) {
            if (kx != 739853876) {
               // A hash can be shared by different strings, so a match is accepted only if equals
               // also succeeds.
               if (kx == 1548143859 && key.equals("user.profile.name")) {
                  return "name";
               }
            } else if (key.equals("user.profile.email")) {
               return "email";
            }
         } else if (key.equals("user.profile.mobileNumber")) {
            return "mobileNumber";
         }
      }

      return "";
   }
}
