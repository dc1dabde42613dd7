/*
 * Collects an issue or suggestion together with device and app details, queues it for sending, and
 * lists messages through a MessageAdapter. onCreate fills a single UserInfo, feedbackInfo, with
 * uid, model, Android version, network country, operator and product fields, and restores any
 * unsent text. onClick adds the chosen type and text; when a network is connected, it queues that
 * object in pendingFeedbacks and starts a TaskThread. Offline, the text is saved under
 * "content_cache" in the "cache" preferences, and the next onCreate puts it back into the editor.
 * onStart binds GetFeedBackService and registers replyReceiver; onStop snapshots the messages and
 * undoes both, so the two must stay paired.
 */
package com.jalrodex.about.feedback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrodex.about.R;
import com.jalrodex.about.feedback.user.MessageInfo;
import com.jalrodex.about.feedback.user.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CacheLoaderThread;
import unnamed.FeedbackServiceConnection;
import unnamed.FeedbackUtils;
import unnamed.ListTouchListener;
import unnamed.MessageAdapter;
import unnamed.MultiReceiver;
import unnamed.ParcelReader;
import unnamed.RequestEncoder;
import unnamed.SaveMessagesRunnable;
import unnamed.SearchTextWatcher;
import unnamed.TaskThread;
import unnamed.UpdateHandler;

public class FeedBackClientActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every instance and GetFeedBackService see one value. onCreate replaces it with
     * the package name when started with the feedback.intent.openactivity action, and the service
     * reads it for its request JSON and its broadcast action name.
     */
    public static String productName = "FeedBack";
    public String productVersion;
    public String productVersionCode;
    public ListView messageList;
    public TextView countText;
    public EditText contentEdit;
    public RadioGroup typeGroup;
    public RadioButton issueButton;
    public RadioButton suggestionButton;
    public ImageView deleteImage;
    public TextView submitButton;
    public ImageView attachmentImage;
    public RelativeLayout addImageLayout;
    public TextView addImageText;
    public ProgressDialog sendingDialog;
    public String content;
    /**
     * onCreate hands this same list object to the adapter, so the activity and the adapter work on
     * one list.
     */
    public ArrayList messages;
    public MessageAdapter adapter;
    /**
     * Rebuilt from messages in each onStop; onCreate creates an empty array only when it is still
     * null.
     */
    public JSONArray cachedMessages;
    public ArrayList pendingFeedbacks;
    public String pendingText;
    /**
     * One object that onCreate fills with device and product fields; onClick sets its type and
     * content before each queueing.
     */
    public UserInfo feedbackInfo;
    public MessageInfo messageInfo;
    public SharedPreferences cachePrefs;
    public SharedPreferences.Editor cacheEditor;
    public UpdateHandler updateHandler;
    public TelephonyManager telephonyManager;
    /**
     * onStart binds and onStop unbinds with this one instance, since unbinding needs the
     * connection that was bound.
     */
    public final FeedbackServiceConnection serviceConnection = new FeedbackServiceConnection();
    public final MultiReceiver replyReceiver = new MultiReceiver(this, 5);
    public final SearchTextWatcher textWatcher = new SearchTextWatcher(this, 1);

    /**
     * Serializes only element 0 of the list into one flat JSON object, mapping each UserInfo
     * getter to a snake_case key, with the image name under "screenshot". For a list of two
     * UserInfo objects the second is ignored. A null or empty list yields the empty string rather
     * than "{}".
     */
    public static String toJsonString(ArrayList arrayList) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (arrayList != null && arrayList.size() > 0) {
            jsonObject.put("uid", ((UserInfo) arrayList.get(0)).getUid());
            jsonObject.put("feedback_type", ((UserInfo) arrayList.get(0)).getFeedback_type());
            jsonObject.put("content", ((UserInfo) arrayList.get(0)).getContent());
            jsonObject.put("phone_model", ((UserInfo) arrayList.get(0)).getPhone_model());
            jsonObject.put("android_version", ((UserInfo) arrayList.get(0)).getAndroid_version());
            jsonObject.put("country", ((UserInfo) arrayList.get(0)).getCountry());
            jsonObject.put("operator", ((UserInfo) arrayList.get(0)).getOperator());
            jsonObject.put("screenshot", ((UserInfo) arrayList.get(0)).getImage_name());
            jsonObject.put("product_name", ((UserInfo) arrayList.get(0)).getProduct_name());
            jsonObject.put("product_version", ((UserInfo) arrayList.get(0)).getProduct_version());
            jsonObject.put("product_version_code", ((UserInfo) arrayList.get(0)).getProduct_version_code());
            return jsonObject.toString();
        }

        return "";
    }

    /**
     * Posts the content as a form-encoded body, after passing it through RequestEncoder.encode.
     * Returns true only for status 200; any other status gives false, and I/O failures propagate
     * as IOException. The connection is disconnected in the finally block on every path after
     * connect(). It does blocking network I/O, so it must run off the main thread.
     */
    public static boolean postFeedback(String content) throws IOException {
        URL url = new URL("https://feedback.example/feedback.php");
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(5000);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        httpURLConnection.setRequestProperty("Charset", "utf-8");
        httpURLConnection.connect();
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(RequestEncoder.encode(content).getBytes());
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Reading the response code completes the exchange after the body is written and its
            // stream closed. The code is also logged under the tag "MainActivity".
            final int responseCode = httpURLConnection.getResponseCode();
            Log.i("MainActivity", "" + responseCode);
            return responseCode == 200;
        } finally {
            httpURLConnection.disconnect();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedback_btn_submit) {
            // With neither type chosen, the method shows a toast and returns before reading the
            // text, so feedbackInfo is left unchanged.
            if (!this.issueButton.isChecked() && !this.suggestionButton.isChecked()) {
                Toast.makeText(this, "Choose from Issue and Suggestion", Toast.LENGTH_LONG).show();
                return;
            }
            this.content = this.contentEdit.getText().toString();
            // Only zero-length text is rejected; text made only of spaces passes this check.
            if (!TextUtils.isEmpty(this.content)) {
                if (this.issueButton.isChecked()) {
                    this.feedbackInfo.setFeedback_type("issue");
                } else {
                    this.feedbackInfo.setFeedback_type("suggestion");
                }
                // The dialog is shown before the network check. The offline path cancels it below,
                // while the queued path returns with it still showing.
                this.sendingDialog.show();
                this.feedbackInfo.setContent(this.content);
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                if (connectivityManager != null) {
                    // Scans every network, and the first one in CONNECTED state queues the
                    // feedback and returns, so one click queues it at most once. A missing
                    // manager, a null or empty array, or no connected network all fall through to
                    // the offline path.
                    NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                    if (allNetworkInfo != null && allNetworkInfo.length > 0) {
                        for (int i = 0; i < allNetworkInfo.length; i++) {
                            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                // The list receives feedbackInfo itself, not a copy. A second
                                // submit adds the same instance again, and later setter calls
                                // change what is already queued.
                                this.pendingFeedbacks.add(this.feedbackInfo);
                                new TaskThread(this, 0).start();
                                this.attachmentImage.setImageResource(R.drawable.feedback_ic_addimg);
                                return;
                            }
                        }
                    }
                }

                // no connection: keep the text for the next attempt
                Toast.makeText(this, this.getResources().getString(R.string.feedback_fail_by_without_network), Toast.LENGTH_SHORT).show();
                // commit writes synchronously. onCreate restores this key into the editor, so the
                // unsent text survives a restart.
                this.cacheEditor.putString("content_cache", this.content);
                this.cacheEditor.commit();
                this.sendingDialog.cancel();
            } else {
                Toast.makeText(this, "Please input text", Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.feedback_tv_image_delete) {
            // Returns the attachment area to its empty state: the label is reset, the delete icon
            // hidden, the add icon shown, and the add-image layout made clickable again.
            this.addImageText.setText(this.getResources().getString(R.string.feedback_add_image));
            this.deleteImage.setVisibility(View.GONE);
            this.attachmentImage.setImageResource(R.drawable.feedback_ic_addimg);
            this.addImageLayout.setClickable(true);
        }
    }

    /**
     * Runs in this order: layout and toolbar, product fields from the intent, view lookups and
     * listeners, lists and preferences, device fields, then UpdateHandler and CacheLoaderThread,
     * the adapter, and finally window colors and status-bar icon mode.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.feedback_activity_main);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.feedback_title_name);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        Intent intent = getIntent();
        if ("feedback.intent.openactivity".equals(intent.getAction())) {
            // Writing the static field changes it for the whole process. If GetFeedBackService has
            // not been initialized yet, its ACTION_UPDATE is also built from this value.
            productName = this.getPackageName();
            productVersion = intent.getStringExtra("product_version");
            productVersionCode = intent.getStringExtra("product_version_code");
            this.getResources().getColor(R.color.feedback_title_color);
        }
        this.contentEdit = (EditText) this.findViewById(R.id.feedback_et_message);
        this.countText = (TextView) this.findViewById(R.id.feedback_et_count);
        this.countText.setText(this.getResources().getString(R.string.feedback_tv_message_count));
        this.deleteImage = (ImageView) this.findViewById(R.id.feedback_tv_image_delete);
        this.deleteImage.setVisibility(View.GONE);
        this.deleteImage.setOnClickListener(this);
        this.attachmentImage = (ImageView) this.findViewById(R.id.feedback_iv);
        this.submitButton = (TextView) this.findViewById(R.id.feedback_btn_submit);
        this.addImageLayout = (RelativeLayout) this.findViewById(R.id.feedback_rl_addimage);
        this.addImageLayout.setClickable(true);
        this.addImageText = (TextView) this.findViewById(R.id.feedback_tv_addimage);
        this.messageList = (ListView) this.findViewById(R.id.feedback_lv_message);
        this.sendingDialog = new ProgressDialog(this);
        this.sendingDialog.setTitle("");
        this.sendingDialog.setMessage(this.getResources().getString(R.string.feedback_sending));
        this.contentEdit.addTextChangedListener(this.textWatcher);
        // onClick dispatches on view id and has branches only for the submit and delete-image ids.
        this.addImageLayout.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.typeGroup = (RadioGroup) this.findViewById(R.id.feedback_type_rg);
        this.issueButton = (RadioButton) this.findViewById(R.id.feedback_issue_rb);
        this.suggestionButton = (RadioButton) this.findViewById(R.id.feedback_suggestion_rb);
        this.pendingFeedbacks = new ArrayList();
        this.feedbackInfo = new UserInfo();
        this.messages = new ArrayList();
        this.cachePrefs = this.getSharedPreferences("cache", 0);
        this.cacheEditor = this.cachePrefs.edit();
        this.contentEdit.setText(this.cachePrefs.getString("content_cache", ""));
        if (this.cachedMessages == null) {
            this.cachedMessages = new JSONArray();
        }
        this.telephonyManager = (TelephonyManager) this.getSystemService("phone");
        this.feedbackInfo.setUid(FeedbackUtils.getUid(this));
        this.feedbackInfo.setPhone_model(Build.MODEL);
        this.feedbackInfo.setAndroid_version(Build.VERSION.RELEASE);
        this.feedbackInfo.setCountry(this.telephonyManager.getNetworkCountryIso());
        this.feedbackInfo.setOperator(this.telephonyManager.getNetworkOperatorName());
        Log.i("MainActivity", this.telephonyManager.getNetworkCountryIso() + " " + this.telephonyManager.getNetworkOperatorName());
        this.feedbackInfo.setProduct_name(productName);
        // These intent values are null when the action or extras are absent. They are replaced
        // just below whenever the package lookup succeeds, and remain only if it throws
        // NameNotFoundException.
        this.feedbackInfo.setProduct_version(productVersion);
        this.feedbackInfo.setProduct_version_code(productVersionCode);
        try {
            this.feedbackInfo.setProduct_version(this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            this.feedbackInfo.setProduct_version_code(String.valueOf(this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        if (this.updateHandler == null) {
            this.updateHandler = new UpdateHandler(this, 2);
        }
        new CacheLoaderThread(this).start();
        ArrayList arrayList = this.messages;

        // The adapter's fields are assigned directly. It receives the messages list itself, not a
        // copy.
        this.adapter = new MessageAdapter();
        this.adapter.activity = this;
        this.adapter.messages = arrayList;
        this.adapter.inflater = LayoutInflater.from(this);
        this.messageList.setAdapter(this.adapter);
        this.messageList.setOnTouchListener(new ListTouchListener(this, 0));
        Window window = this.getWindow();
        window.clearFlags(67108864);
        window.addFlags(-2147483648);
        window.setStatusBarColor(-591365);
        ColorDrawable colorDrawable = new ColorDrawable(-591365);
        window.getDecorView().setBackgroundDrawable(colorDrawable);
        window.getDecorView().setFitsSystemWindows(true);
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(-591365));
        }
        Window statusWindow = this.getWindow();
        if (statusWindow != null) {
            // Looks up a vendor-specific LayoutParams class, its flag field and setExtraFlags by
            // reflection. Any failure is swallowed, and control falls to the SDK-level path below.
            Class windowClass = statusWindow.getClass();
            // MIUI: switch the status bar to dark icons through its private API
            try {
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Method setExtraFlagsMethod = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                setExtraFlagsMethod.invoke(statusWindow, darkModeFlag, darkModeFlag);
                statusWindow.addFlags(-2147483648);
                statusWindow.clearFlags(67108864);
                statusWindow.getDecorView().setSystemUiVisibility(8192);
                // Success returns here, so the API 23 visibility call below runs only when the
                // reflective path failed or the window was null.
                return;
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    @Override
    public final void onDestroy() {
        if (this.messages != null) {
            this.messages.clear();
        }

        if (this.pendingFeedbacks != null) {
            this.pendingFeedbacks.clear();
        }

        this.pendingText = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.bindService(new Intent(this, GetFeedBackService.class), this.serviceConnection, 1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GetFeedBackService.ACTION_UPDATE);
        // Listens only for ACTION_UPDATE, the action name GetFeedBackService derives from
        // productName.
        ParcelReader.registerReceiver(this, this.replyReceiver, intentFilter, 2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The snapshot is built on the main thread before the saving thread starts, so
        // cachedMessages reflects the list as it was at stop time.
        this.cachedMessages = FeedbackUtils.toJsonArray(this.messages);
        new Thread(new SaveMessagesRunnable(this, 0)).start();
        this.unbindService(this.serviceConnection);
        this.unregisterReceiver(this.replyReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
