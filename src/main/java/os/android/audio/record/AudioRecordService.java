/*
 * Drives audio recording from start intents: each onStartCommand reads an integer action_type
 * extra and moves the shared AudioRecordHelper singleton between its record states. Start hands
 * the helper the static config, the output and temp files and launches a RecordThread, while pause
 * and resume act only from RECORDING and PAUSE respectively. Stop finishes a paused recording
 * directly or otherwise marks it STOP, then stops the service. onBind returns null, so the service
 * offers no binding interface.
 */
package os.android.audio.record;

import android.app.Service;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.IBinder;

import java.io.File;

public class AudioRecordService extends Service {

    /**
     * Shared by every instance of the service and assigned to the helper on each start request.
     */
    public static final AudioRecordConfig config = new AudioRecordConfig();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without action_type falls through to the default Service result
        // instead of START_STICKY.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }
        BaseBundle bundle = intent.getExtras();
        if (null == bundle || !bundle.containsKey("action_type")) {
            return super.onStartCommand(intent, flags, startId);
        }

        int actionType = bundle.getInt("action_type", 0);
        switch (actionType) {
            case 1: // start
                String outputFilePath = bundle.getString("path");
                AudioRecordHelper audioRecordHelper = AudioRecordHelper.getInstance();
                audioRecordHelper.config = config;
                // Start is ignored while recording or paused, so a repeated start does not launch
                // a second thread.
                if (audioRecordHelper.state == AudioRecordHelper.RecordState.IDLE ||
                        audioRecordHelper.state == AudioRecordHelper.RecordState.STOP) {
                    audioRecordHelper.outputFile = new File(outputFilePath);
                    String tempRecordFilePath = AudioRecordHelper.getTempFilePath();
                    audioRecordHelper.tempFile = new File(tempRecordFilePath);
                    audioRecordHelper.new RecordThread().start();
                }
                break;
            case 4: // pause
                AudioRecordHelper pauseHelper = AudioRecordHelper.getInstance();
                if (pauseHelper.state == AudioRecordHelper.RecordState.RECORDING) {
                    pauseHelper.state = AudioRecordHelper.RecordState.PAUSE;
                }
                break;
            case 3: // resume
                AudioRecordHelper resumeHelper = AudioRecordHelper.getInstance();
                if (resumeHelper.state == AudioRecordHelper.RecordState.PAUSE) {
                    // Resume records into a fresh temp file path rather than reusing the one from
                    // before the pause.
                    String tempResumeFilePath = AudioRecordHelper.getTempFilePath();
                    resumeHelper.tempFile = new File(tempResumeFilePath);
                    resumeHelper.new RecordThread().start();
                }
                break;
            case 2: // stop
                AudioRecordHelper stopHelper = AudioRecordHelper.getInstance();
                if (stopHelper.state != AudioRecordHelper.RecordState.IDLE) {
                    // A paused recording is stopped and finished here at once; from RECORDING or
                    // STOP only the STOP state is set.
                    if (stopHelper.state == AudioRecordHelper.RecordState.PAUSE) {
                        stopHelper.stopRecording();
                        stopHelper.state = AudioRecordHelper.RecordState.IDLE;
                        stopHelper.finishRecording();
                    } else {
                        stopHelper.state = AudioRecordHelper.RecordState.STOP;
                    }
                }
                stopSelf();
                break;
        }
        // Unknown action codes do nothing but still return START_STICKY.
        return START_STICKY;
    }
}
