/*
 * A Runnable that stores fetched data, with the type choosing where it goes.
 */
package com.caldevia.translate;

/**
 * 在主线程保存拉到的数据。1：敏感词表的 JSON 存为 key_sensible，SensibleWordUtil 从这里读。
 */
public final class SaveSensibleWordsTask implements Runnable {
    public final int type;
    public final String json;

    public SaveSensibleWordsTask(String json, int type) {
        this.type = type;
        this.json = json;
    }

    @Override
    public final void run() {
        // Only type 1 has a case, so any other type runs and writes nothing.
        switch (type) {
            case 1:
                EasyTranslatorPrefs.getInstance().prefs.edit().putString("key_sensible", json).apply();
                return;
        }
    }
}
