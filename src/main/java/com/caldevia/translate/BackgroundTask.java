/*
 * Runs one of three background jobs, chosen by the type given at construction. Type 0 configures
 * the push agent from the saved message setting and registers its handlers. Type 1 sets a shared
 * observable flag in the default PreferenceStore to true. Any other type fetches sensitive-word
 * data from the subscription API and falls back to a bundled JSON asset when the fetch throws
 * IOException. In both cases the result goes to the UI thread as a JSON string.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.XuanzSubsApi;
import com.caldevia.translate.xuanzmodule.ylsubscribe.api.javabean.XuanzSensibleBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1, or any other value for the sensitive-word load.
     */
    public final int taskType;

    public  BackgroundTask(int type) {
        taskType = type;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                Context context = XuanzApp.context;
                // The settings_message preference defaults to true, so push stays enabled unless
                // false has been stored.
                if (!context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE).getBoolean("settings_message", true)) {
                    PushAgent.getInstance(context).disable(new ScreenMetrics());
                } else {
                    PushAgent.getInstance(context).enable(new DateUtil());
                }
                PushAgent.getInstance(context).setResourcePackageName(context.getPackageName());
                PushAgent instance = PushAgent.getInstance(context);
                instance.setResourcePackageName(XuanzApp.context.getPackageName());
                instance.setDisplayNotificationNumber(1);
                instance.setMessageHandler(new PushMessageHandler());
                instance.setNotificationClickHandler(new NewsNotificationClickHandler());
                // Registration is the final step, after both the message handler and the click
                // handler are set on the same agent instance.
                instance.register(new PushRegisterCallback(context));
                return;
            case 1:
                ((ObservableField) PreferenceStore.getDefaultInstance().store).set(Boolean.TRUE);
                return;
            default:
                XuanzSensibleBean xuanzSensibleBean = null;
                try {
                    // On success, the fetched bean is posted to the UI thread as JSON through
                    // SaveSensibleWordsTask.
                    xuanzSensibleBean = XuanzSubsApi.getSensibleBean();
                    String json = new Gson().toJson(xuanzSensibleBean);
                    BackgroundExecutor.runOnUiThread(new SaveSensibleWordsTask(json, 1));
                    return;
                } catch (IOException e) {
                    // Fall back to the bundled asset copy.
                    StringBuilder sb = new StringBuilder();
                    AssetManager assets = XuanzApp.context.getAssets();
                    // Try-with-resources closes the reader even when reading or parsing fails.
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open("xuanzsensibeldata/xuanzsensibel.json")))) {
                        while (true) {
                            // Lines are appended without separators, and the whole text is parsed
                            // once, only after readLine returns null at the end of the stream.
                            String readLine = bufferedReader.readLine();
                            if (readLine != null) {
                                sb.append(readLine);
                            } else {
                                xuanzSensibleBean = new Gson().fromJson(sb.toString(), XuanzSensibleBean.class);
                                break;
                            }
                        }
                    } catch (IOException e2) {
                        // A failed asset read is only printed, and execution continues to the post
                        // below.
                        e2.printStackTrace();
                    }
                    String json2 = new Gson().toJson(xuanzSensibleBean);
                    // The fallback result is posted through TypedTask with code 19, not through
                    // SaveSensibleWordsTask as on the network path.
                    BackgroundExecutor.runOnUiThread(new TypedTask(19, json2));
                    return;
                }
        }
    }
}
