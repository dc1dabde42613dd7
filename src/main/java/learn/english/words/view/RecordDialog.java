/*
 * A bottom dialog for practising the pronunciation of one word: it shows the word and its US and
 * UK phonetics, records an MP3 into a res folder under the app's files directory, and plays either
 * that recording or a dictionary voice sample through one MediaPlayer. Stopping a recording starts
 * a background thread that sends the file in chunks over a WebSocket to an evaluation service and
 * stores the returned score. The thread then posts message 1 to the handler, which shows the score
 * on the main thread. The state these steps share is isRecording, files, audioName and score.
 */
package learn.english.words.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import learn.english.words.R;
import learn.english.words.utils.EvalParam;
import learn.english.words.utils.WSClient;
import learn.english.words.utils.audiorecorder.Mp3Recorder;

import org.json.JSONObject;

public class RecordDialog extends Dialog {

    private LinearLayout record, play, model, usLayout, ukLayout;
    private ImageView record_img;
    private TextView content, comment, recordText, usText, ukText;
    /**
     * Flipped by the record button; while it is true, both play buttons ignore taps.
     */
    private boolean isRecording = false;
    private FileOutputStream opusFileOut;
    private FileOutputStream audioFileOut;
    /**
     * Playback and evaluation both read this file name inside the files directory.
     */
    private String txt, usphonetic, ukphonetic, audioName = "recording.mp3";
    /**
     * Written by the evaluation thread before it posts message 1, and read only in the handler.
     */
    private double score;
    private File files;

    MediaPlayer mp = new MediaPlayer();
    public RecordDialog(Context context, String txt, String usphonetic, String ukphonetic) {
        super(context, R.style.BottomDialog);
        this.txt = txt;
        this.usphonetic = usphonetic;
        this.ukphonetic = ukphonetic;
        // Points to <filesDir>/res/; startRecord creates it again if it has been removed.
        files = new File(getContext().getFilesDir().getPath()+"/res/");
        if (!files.exists()) {
            files.mkdirs();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_record, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        // MeasureSpec 0 means UNSPECIFIED in both directions, so the window gets the layout's
        // natural height and the full screen width.
        view.measure(0, 0);
        params.height = view.getMeasuredHeight();
        params.alpha = 9f;
        window.setAttributes(params);

        record = findViewById(R.id.record);
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isRecording){
                    isRecording = false;
                    // record_img is assigned further down in onCreate, before any click can reach
                    // this code.
                    Glide.with(getContext()).load(R.drawable.icon_record).into(record_img);
                    stopRecord();
                }else{
                    isRecording = true;
                    Glide.with(getContext()).load(R.drawable.icon_recording).into(record_img);
                    startRecord();
                }
            }
        });

        record_img = findViewById(R.id.record_img);
        //英美音发音绑定
        ukLayout = findViewById(R.id.uk_pronunciation);
        usLayout = findViewById(R.id.us_pronunciation);
        ukText = findViewById(R.id.uk_text);
        usText = findViewById(R.id.us_text);
        // Only an exact empty string hides the row; a null phonetic is passed to setText instead.
        if(TextUtils.equals("",usphonetic)){
            usLayout.setVisibility(View.GONE);
        }else{
            usText.setText(usphonetic);
        }
        if(TextUtils.equals("",ukphonetic)){
            ukLayout.setVisibility(View.GONE);
        }else{
            ukText.setText(ukphonetic);
        }

        //录音文本修改
        recordText = findViewById(R.id.record_text);

        //内容绑定
        content = findViewById(R.id.word);
        content.setText(txt);

        //评价
        comment = findViewById(R.id.remarks);

        //播放录音
        play = findViewById(R.id.play_record);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    return;
                }
                File file = new File(files, audioName);
                playMp(file.getAbsolutePath());
            }
        });

        //播放示例
        model = findViewById(R.id.play_audio);
        model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    return;
                }
                // Uri.encode escapes spaces and symbols, so a phrase still makes a valid query to
                // the dictionary voice URL.
                playMp("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(txt) +"&le=eng");
            }
        });
    }

    /**
     * Built on the thread that creates the dialog, so UI changes from the worker thread come
     * through here; message 0 restores the record icon and closes any open output streams, and
     * message 1 shows the score.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what == 0){
                Glide.with(getContext()).load(R.drawable.icon_record).into(record_img);
                recordText.setVisibility(View.VISIBLE);
                if(audioFileOut != null){
                    try {
                        audioFileOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    audioFileOut = null;
                }
                if(opusFileOut != null){
                    try {
                        opusFileOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    opusFileOut = null;
                }
            }else if(msg.what == 1){
                comment.setTextColor(Color.parseColor("#FFB14D"));
                // The score is compared before rounding: 79.6 uses comment_one but is displayed as
                // 80.
                if(score < 80) {
                    comment.setText(String.format(getContext().getString(R.string.comment_one), Math.round(score)));
                }else{
                    comment.setText(String.format(getContext().getString(R.string.comment_two), Math.round(score)));
                }
                comment.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });
    /**
     * Mono 16 kHz 16-bit PCM settings, kept beside the recorder.
     */
    int frequency = 16000;
    int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    Mp3Recorder mp3Recorder = new Mp3Recorder();
    /**
     * 开始录音
     */
    public void startRecord() {
        if (!files.exists()) {
            files.mkdirs();
        }
        recordText.setVisibility(View.GONE);

        try {
            mp3Recorder.startRecording(files.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束录音
     */
    public void stopRecord() {
        //录音按钮图标
        Glide.with(getContext()).load(R.drawable.icon_record).into(record_img);
        //播放录音按钮变色
        play.setBackgroundResource(R.drawable.bg_record_play_record);
        play.setClickable(true);
        recordText.setVisibility(View.VISIBLE);
        isRecording = false;
        try {
            mp3Recorder.stopRecording();
            // Evaluation runs off the main thread because it blocks on the network and sleeps one
            // second per chunk; it is skipped if a new recording has begun before the thread
            // starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!isRecording) {
                        getData();
                    }
                }
            }).start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void playMp(String path) {
        // onStop releases and clears the player, so it is created again here if needed.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        if (mp.isPlaying()) {
            mp.stop();
        }
        //重置
        try {
            // reset puts the player back in the idle state, so setDataSource is accepted whatever
            // it was doing before.
            mp.reset();
            mp.setDataSource(path);
            mp.prepare();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    private void getData() {


        WSClient wsc = null;

        try {

            // Connects to the evaluation WebSocket and blocks until connected, so the start packet
            // is not sent early.
            wsc = new WSClient(URI.create("wss://wss-edu.hivoice.cn:443/ws/eval/"));

            final String refText = txt;
            // The same random id goes in the start packet and is sent again after the audio,
            // marking the end of this evaluation.
            final String lmid = UUID.randomUUID().toString();
            final String audioPathStr = new File(files, audioName).getAbsolutePath();

            FileInputStream fi = null;

            try {
                wsc.connectBlocking();
                File audioFile = new File(audioPathStr);
                fi = new FileInputStream(audioFile);
                String apik="YOUR_APP_KEY@YOUR_APP_SECRET";


                // The start packet asks for word-level scoring of an MP3 against the displayed
                // text.
                EvalParam.NormalEvalParam normalEvalParam = new EvalParam.NormalEvalParam("word", apik, "mp3", refText, lmid);
                wsc.send(new GsonBuilder().create().toJson(normalEvalParam));//发送StartJson包

                // For example, a 16000-byte file goes out as five 3200-byte sends with a
                // one-second pause after each, about five seconds in all.
                int bufferLen = 3200 * 1;  //每次读取音频的大小
                byte[] buffer = new byte[bufferLen];
                int readLen;
                while (true) {
                    readLen = fi.read(buffer); //读取音频数据
                    if (readLen == -1) {
                        break;
                    } else {
                        byte[] audio_send = new byte[readLen];
                        System.arraycopy(buffer, 0, audio_send, 0, readLen);

                        wsc.send(audio_send);//发送二进制音频数据

                        TimeUnit.SECONDS.sleep(1);
                        String error = wsc.getEvalError();
                        // A non-empty server error stops sending and ends the method without a
                        // score; getEvalError must return a string, not null.
                        if (!error.equals("")) {
                            Log.i("wqeeeee", "" + error);
                            return;
                        }
                    }
                }
                wsc.send(lmid);
                String evalResult = null;
                try {
                    evalResult = wsc.getEvalResult();

                } catch (Exception e) {
                    e.printStackTrace();
                    String evalError = wsc.getEvalError();
                    Log.i("wqeeeee",""+evalError);
                    return;
                }
                Log.i("wqeeeee",evalResult);
                // The reply is parsed as JSON, and the score is read from its result object.
                JSONObject result = new JSONObject(evalResult);
                JSONObject oresult  = (JSONObject) result.get("result");
                // The score may parse as a whole or fractional JSON number; both are read as double.
                score = ((Number) oresult.get("score")).doubleValue();

                // Posted only after score is set, so the handler sees the new value.
                handler.sendEmptyMessage(1);

                wsc.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The audio file stream is closed whether sending succeeded, returned early or
                // threw.
                if (fi != null) {
                    try {
                        fi.close();
                    } catch (IOException e) {
                    }
                }
            }
        } finally {
            if (wsc != null) {
                wsc.close();
            }
        }

    }

}
