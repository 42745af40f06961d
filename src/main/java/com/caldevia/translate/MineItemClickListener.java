/*
 * Click listener for items on the Mine fragment; the type fixed at construction picks the action,
 * and the context is read from the fragment's hostContext at click time. Clearing the cache
 * empties the cache directory recursively and then shows a toast, sharing opens a chooser over a
 * plain-text send intent, and the remaining types start an activity from the fragment.
 */
package com.caldevia.translate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldevia.translate.xuanzmodule.homefragment.XuanzMineFragment;
import com.caldevia.translate.xuanzmodule.news.XuanzNewsActivity;
import com.caldevia.translate.xuanzmodule.onekeylogin.XuanzSmsLoginActivity;

import java.io.File;

/**
 * “我的”页条目：0 清除缓存，1 分享应用，2 未登录区域去登录，其他 消息通知。
 */
public final class MineItemClickListener implements View.OnClickListener {
    public final XuanzMineFragment fragment;
    public final int type;

    public MineItemClickListener(XuanzMineFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.hostContext;
        switch (type) {
            case 0:
                deleteChildren(context.getCacheDir());
                Toast.makeText(context, R.string.xuanz_clear_cache_success, Toast.LENGTH_SHORT).show();
                return;
            case 1: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is just the app name string, which is also the chooser title.
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
                fragment.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
                return;
            }
            case 2:
                fragment.startActivity(new Intent(context, XuanzSmsLoginActivity.class));
                return;
            // Every type other than 0, 1 or 2, negative values included, opens the news screen.
            default:
                fragment.startActivity(new Intent(context, XuanzNewsActivity.class));
        }
    }

    // 删除目录下的所有文件，保留目录本身
    private static void deleteChildren(File dir) {
        // listFiles returns null when dir is not a directory or cannot be listed, and that case
        // returns without deleting anything.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are removed first because File.delete fails on a non-empty directory; the
            // emptied subdirectory is then deleted, while the directory passed in at the top is
            // kept.
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
