/*
 * Runnable whose type chooses between ending the process and playing audio: types 0 and 1 both
 * call System.exit(0), and any other type calls XuanzPlayAudio.playStream.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.audio.XuanzPlayAudio;

public final class ExitOrAudioTask implements Runnable {

    public final int taskType;

    public  ExitOrAudioTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                System.exit(0);
                return;
            case 1:
                System.exit(0);
                return;
            default:
                XuanzPlayAudio.playStream();
                return;
        }
    }
}
