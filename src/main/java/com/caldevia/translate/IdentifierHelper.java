/*
 * Parses a language bean out of its text form, and reads a device OAID in one of two ways chosen
 * by variant. Variant 0 queries a content provider row. Every other value invokes a method held in
 * OaidReflectionCache.
 */
package com.caldevia.translate;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

import java.lang.reflect.Method;

public final class IdentifierHelper implements IdentifierSource, Resettable {
    public final int variant;

    public IdentifierHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Cuts each field out by fixed offsets from its marker. For example, "{name='English',
     * code='en', voiceCode='en-US', selected=true}" gives English, en, en-US and true. A missing
     * marker makes indexOf return -1, and substring then throws.
     */
    public static XuanzLanguageBean parseLanguage(String info) {
        XuanzLanguageBean language = new XuanzLanguageBean();
        int n_pos = info.indexOf("name=");
        int c_pos = info.indexOf(", code");
        int v_pos = info.indexOf(", voice");
        int s_pos = info.indexOf(", selected");
        int e_pos = info.indexOf("}");
        String name = info.substring(n_pos + 6, c_pos - 1);
        String code = info.substring(c_pos + 8, v_pos - 1);
        String voiceCode = info.substring(v_pos + 6 + 7, s_pos - 1);
        String selectedTag = info.substring(s_pos + 11, e_pos);
        // Any tag other than exactly "false" counts as selected.
        boolean selected = !"false".equals(selectedTag);

        language.setName(name);
        language.setCode(code);
        language.setVoiceCode(voiceCode);
        language.setSelected(selected);
        return language;
    }

    @Override
    public final String getOaid(Context context) {
        switch (this.variant) {
            case 0: {
                Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                String oaid = null;
                if (cursor != null) {
                    // Only the first row is read. A null cursor or no rows returns null.
                    if (cursor.moveToNext()) {
                        oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
                    }

                    cursor.close();
                }

                return oaid;
            }
            default: {
                String oaid = null;
                // If the class, the provider or the method is absent from the cache, null is
                // returned without any call.
                if (OaidReflectionCache.providerClass != null && OaidReflectionCache.provider != null) {
                    Method method = OaidReflectionCache.oaidMethod;
                    Object clz = OaidReflectionCache.provider;
                    if (null != clz && null != method) try {
                        Object result = method.invoke(clz, context);
                        if(null != result){
                            oaid = (String) result;
                        }
                    } catch (Exception e) {
                        // Exceptions from invoking the method, and a non-String result, are logged
                        // here and give null.
                        Log.e("IdentifierManager", "invoke exception!", e);
                    }
                }
                return oaid;
            }
        }
    }

    @Override
    public final void clear() {
    }
}
