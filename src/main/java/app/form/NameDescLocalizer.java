/*
 * Picks an entity's name or description in the current user's language. Both methods read the user
 * from UserStore, look up the user's language in the entity's i18n map, and pass either the found
 * text or null to orElse, together with the entity's default.
 */
package app.form;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.UserStore;

import io.channel.plugin.android.extension.CommonExtensionsKt;
import io.channel.plugin.android.model.api.NameDesc;
import io.channel.plugin.android.model.entity.NameDescI18nEntity;

import java.util.Map;

public abstract class NameDescLocalizer {
   public static String getLocalizedDescription(NameDescI18nEntity entity) {
      Map<String, NameDesc> nameDescI18nMap;
      NameDesc desc;
      String value;
      // The labeled block exits early with the localized text. A missing user, language, map or
      // map entry instead falls through to null.
      label42: {
         User user = UserStore.get().user.get();
         if (user != null) {
            value = user.getLanguage();
            if (value != null) {
               nameDescI18nMap = entity.getNameDescI18nMap();
               if (nameDescI18nMap != null) {
                  desc = nameDescI18nMap.get(value);
                  if (desc != null) {
                     // An entry whose description is null still breaks out of the block, so orElse
                     // receives null alongside the default in that case too.
                     value = desc.getDescription();
                     break label42;
                  }
               }
            }
         }

         value = null;
      }

      return CommonExtensionsKt.orElse(value, entity.getDefaultDescription());
   }

   /**
    * Uses the same lookup as getLocalizedDescription, but reads the entry's name and passes the
    * default name.
    */
   public static String getLocalizedName(NameDescI18nEntity entity) {
      Map<String, NameDesc> nameDescI18nMap;
      NameDesc desc;
      String value;
      label42: {
         User user = UserStore.get().user.get();
         if (user != null) {
            value = user.getLanguage();
            if (value != null) {
               nameDescI18nMap = entity.getNameDescI18nMap();
               if (nameDescI18nMap != null) {
                  desc = nameDescI18nMap.get(value);
                  if (desc != null) {
                     value = desc.getName();
                     break label42;
                  }
               }
            }
         }

         value = null;
      }

      return CommonExtensionsKt.orElse(value, entity.getDefaultName());
   }
}
