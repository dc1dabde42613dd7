/*
 * Bottom dialog for practising one word. It shows the US and/or UK pronunciation, records through
 * a hidden AudioView into recording.mp3 under the app's files/res directory, and plays audio
 * through a MediaPlayer that is released in onStop. While the recording flag is set, a Handler
 * repeatedly runs volumeUpdater every 100 ms to drive the level meter. resetRecordState clears
 * that flag, which ends the repeat loop. onCreate must run before the other methods, because they
 * use the views it binds.
 */
package unnamed;

public final class RecordDialog extends android.app.Dialog {
   public static final int NO_STATE;
   /**
    * The files directory plus "/res/". It is created in the constructor and again in
    * prepareRecordFile if it is missing.
    */
   public final java.io.File resDir;
   public final java.lang.String fileName = "recording.mp3";
   public final android.media.MediaPlayer player;
   public final AudioRecorder audioRecordHelper;
   /**
    * updateVolumeMeter reads mediaRecorder from this field, and the meter does nothing while it is
    * null.
    */
   public AudioRecorder recorder;
   public boolean recording = false;
   public final java.lang.String word;
   public final java.lang.String usWord;
   public final java.lang.String ukWord;
   public learn.english.words.view.AudioView audioView;
   public android.widget.ImageView playAudioImg;
   public android.widget.ImageView playRecordImg;
   public android.widget.ImageView recordImg;
   public android.widget.TextView playRecordText;
   public android.widget.TextView recordText;
   public android.widget.TextView recordingImg;
   public android.widget.TextView remarks;
   public android.widget.TextView usText;
   public android.widget.TextView ukText;
   public android.widget.LinearLayout playRecordLayout;
   public android.widget.LinearLayout usPronunciation;
   public android.widget.LinearLayout ukPronunciation;
   public boolean playing;
   public learn.english.words.view.AudioVisualView visualView;
   public learn.english.words.view.RecordView recordView;
   /**
    * With a divisor of 1, the ratio used for decibels equals the raw maximum amplitude.
    */
   public final int amplitudeDivisor = 1;
   /**
    * Delay in milliseconds between meter updates, passed to postDelayed.
    */
   public final int updateInterval = 100;
   public final android.os.Handler handler;
   public final unnamed.TaskRunnable volumeUpdater;
   
   static {
      NO_STATE = 0;
      android.media.AudioRecord.getMinBufferSize(8000, 1, 2);
   }
   
   public RecordDialog(learn.english.words.activity.LearnActivity context, java.lang.String word, java.lang.String usWord, java.lang.String ukWord) {
      super(context, learn.english.words.R.style.BottomDialog);
      this.player = new android.media.MediaPlayer();
      new android.os.Handler(new HandlerCallback(this, 14));
      this.audioRecordHelper = new AudioRecorder();
      this.playing = false;
      this.handler = new android.os.Handler();
      this.volumeUpdater = new unnamed.TaskRunnable(this, 4);
      this.word = word;
      this.usWord = usWord;
      this.ukWord = ukWord;
      // The directory is created up front, so the recording path built in onCreate has a parent.
      java.io.File file = new java.io.File(this.getContext().getFilesDir().getPath() + "/res/");
      this.resDir = file;
      if (!file.exists()) {
         file.mkdirs();
      }
   }
   
   // Maps the recorder's amplitude in decibels onto the visualiser height and reschedules itself.
   public final void updateVolumeMeter() {
      try {
         if (this.recorder != null && this.recording) {
            android.media.MediaRecorder mediaRecorder = this.recorder.mediaRecorder;
            // Worked example: an amplitude of 10000 gives 80 dB, then (80 - 55) / 55 ≈ 0.45, so a
            // view 200 px high gets a level of about 45.
            double ratio = (double)mediaRecorder.getMaxAmplitude() / this.amplitudeDivisor;
            // Ratios of 1 or less map to 0 dB, which avoids the log of zero and of fractions.
            double decibels = ratio > 1.0 ? Math.log10(ratio) * 20.0 : 0.0;
            // Decibels are truncated to an int first, then anything from 55 to 110 dB maps
            // linearly onto 0..1 and is clamped at both ends.
            float level = ((int)decibels - 55.0f) / 55.0f;
            if (level < 0.0f) {
               level = 0.0f;
            }
            if (level > 1.0f) {
               level = 1.0f;
            }
            this.visualView.currentLevel = (int)(this.visualView.getMeasuredHeight() / 2.0f * level);
            // The repost sits inside the check, so the loop stops once recording is cleared or the
            // recorder is null. It also stops after any exception, because this line is then
            // skipped.
            this.handler.postDelayed(this.volumeUpdater, this.updateInterval);
         }
      } catch (java.lang.Exception e) {
         e.printStackTrace();
      }
   }
   
   public final void resetRecordState() {
      // Makes the play-recording button clickable again and colours its text #FFB14D.
      this.playRecordLayout.setBackgroundResource(learn.english.words.R.drawable.bg_record_play_record);
      this.playRecordLayout.setClickable(true);
      this.playRecordText.setTextColor(android.graphics.Color.parseColor("#FFB14D"));
      // Clearing the flag before toggling the AudioView stops the meter loop at its next tick.
      this.recording = false;
      this.audioView.toggleRecording();
      android.animation.ValueAnimator animator = this.visualView.animator;
      if (animator != null) {
         animator.cancel();
      }
   }
   
   /**
    * Called by the AudioView once recording runs: the volume meter starts updating.
    */
   public final void onRecordingStarted() {
      // The flag is set before the post because updateVolumeMeter checks it. post (not
      // postDelayed) makes the first meter update happen at once.
      this.recording = true;
      this.handler.post(this.volumeUpdater);
   }
   
   public final void prepareRecordFile() {
      // The directory could be deleted after construction, so it is recreated here before
      // recording starts.
      if (!this.resDir.exists()) {
         this.resDir.mkdirs();
      }
      
      try {
         // An IllegalStateException from the AudioView is printed and not passed on.
         this.audioView.toggleRecording();
      } catch (java.lang.IllegalStateException e) {
         e.printStackTrace();
      }
   }
   
   @Override public final void onCreate(android.os.Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      android.content.Context context = this.getContext();
      int layoutResID = learn.english.words.R.layout.dialog_record;
      learn.english.words.view.AudioView recordingView = null;
      android.view.View root = android.view.View.inflate(context, layoutResID, null);
      this.setContentView(root);
      android.view.Window win = this.getWindow();
      win.setGravity(android.view.Gravity.BOTTOM);
      android.view.WindowManager.LayoutParams windowLayoutParams = win.getAttributes();
      windowLayoutParams.x = 0;
      windowLayoutParams.y = 0;
      windowLayoutParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
      // Measuring with 0, 0 (an unspecified MeasureSpec) gives the layout's natural height, which
      // becomes the window height; the width is the full display width.
      root.measure(0, 0);
      windowLayoutParams.height = root.getMeasuredHeight();
      windowLayoutParams.alpha = 9.0f;
      win.setAttributes(windowLayoutParams);
      java.io.File recordingFile = new java.io.File(this.resDir, this.fileName);
      android.content.Context viewContext = this.getContext();
      int background = learn.english.words.R.drawable.bg_record_play_record;
      java.lang.String recordingPath = recordingFile.getAbsolutePath();
      try {
         // The same drawable is passed for all five image arguments. The view receives the
         // recording file's absolute path.
         recordingView = new learn.english.words.view.AudioView(viewContext, background, background, background, background, background, recordingPath);
      } catch (java.lang.Exception e) {
      }
      
      this.audioView = recordingView;
      // The AudioView stays hidden and is used only for recording and for its start and finish
      // listeners.
      this.audioView.setVisibility(android.view.View.GONE);
      this.audioView.setOnRecordingStartEventListener(new unnamed.RecordingStateListener(this));
      this.audioView.setOnRecordingFinishEventListener(new unnamed.RecordingStateListener(this));
      this.playAudioImg = (android.widget.ImageView)this.findViewById(learn.english.words.R.id.play_audio_img);
      this.playRecordImg = (android.widget.ImageView)this.findViewById(learn.english.words.R.id.play_record_img);
      this.recordImg = (android.widget.ImageView)this.findViewById(learn.english.words.R.id.record_img);
      android.widget.TextView textPlayAudio = (android.widget.TextView)this.findViewById(learn.english.words.R.id.text_play_audio);
      this.playRecordText = (android.widget.TextView)this.findViewById(learn.english.words.R.id.text_play_record);
      this.recordText = (android.widget.TextView)this.findViewById(learn.english.words.R.id.text_record);
      this.recordingImg = (android.widget.TextView)this.findViewById(learn.english.words.R.id.recording_img);
      this.visualView = (learn.english.words.view.AudioVisualView)this.findViewById(learn.english.words.R.id.visualview);
      this.recordView = (learn.english.words.view.RecordView)this.findViewById(learn.english.words.R.id.recording);
      this.recordView.setDrawContent(0);
      // The record view, the record layout and the play-audio layout share one listener class,
      // told apart by kinds 0, 1 and 2.
      this.recordView.setOnClickListener(new unnamed.RecordDialogClickListener(this, 0));
      android.widget.LinearLayout recordLayout = (android.widget.LinearLayout)this.findViewById(learn.english.words.R.id.record);
      recordLayout.setOnClickListener(new unnamed.RecordDialogClickListener(this, 1));
      this.ukPronunciation = (android.widget.LinearLayout)this.findViewById(learn.english.words.R.id.uk_pronunciation);
      this.usPronunciation = (android.widget.LinearLayout)this.findViewById(learn.english.words.R.id.us_pronunciation);
      this.ukText = (android.widget.TextView)this.findViewById(learn.english.words.R.id.uk_text);
      this.usText = (android.widget.TextView)this.findViewById(learn.english.words.R.id.us_text);
      boolean hasUs = true;
      boolean hasUk = true;
      // An empty or null accent string hides that pronunciation row and marks it absent.
      if (android.text.TextUtils.isEmpty(this.usWord)) {
         this.usPronunciation.setVisibility(android.view.View.GONE);
         hasUs = false;
      } else {
         this.usText.setText(this.usWord);
      }
      
      if (android.text.TextUtils.isEmpty(this.ukWord)) {
         this.ukPronunciation.setVisibility(android.view.View.GONE);
         hasUk = false;
      } else {
         this.ukText.setText(this.ukWord);
      }
      
      // When both accents exist, only the row for the preferred accent stays visible. With a US
      // preference, for example, the UK row is hidden.
      if (hasUs && hasUk) {
         boolean isUsPreferred = ArgsUtils.isUsAccent(this.getContext());
         if (isUsPreferred) {
            this.ukPronunciation.setVisibility(android.view.View.GONE);
            this.usPronunciation.setVisibility(android.view.View.VISIBLE);
         } else {
            this.ukPronunciation.setVisibility(android.view.View.VISIBLE);
            this.usPronunciation.setVisibility(android.view.View.GONE);
         }
      }
      
      android.widget.TextView textWord = (android.widget.TextView)this.findViewById(learn.english.words.R.id.word);
      textWord.setText(this.word);
      this.remarks = (android.widget.TextView)this.findViewById(learn.english.words.R.id.remarks);
      this.playRecordLayout = (android.widget.LinearLayout)this.findViewById(learn.english.words.R.id.play_record);
      android.widget.LinearLayout playRecordLayout = this.playRecordLayout;
      // The play-recording click receives the recording file.
      playRecordLayout.setOnClickListener(new unnamed.ActionClickListener(5, this, recordingFile));
      android.widget.LinearLayout playAudioLayout = (android.widget.LinearLayout)this.findViewById(learn.english.words.R.id.play_audio);
      playAudioLayout.setOnClickListener(new unnamed.RecordDialogClickListener(this, 2));
      PlaybackCompletionListener completionListener = new PlaybackCompletionListener(this, 5);
      // The completion listener is set after the views are bound.
      this.player.setOnCompletionListener(completionListener);
   }
   
   // Each dialog is shown once, so its player is released when it is dismissed.
   @Override protected final void onStop() {
      super.onStop();
      this.player.release();
   }
}
