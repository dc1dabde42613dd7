/*
 * Gathers a feedback report (issue or suggestion, message text, optional email) together with
 * device and app details in one UserInfo, then either queues it for an UploadThread when the
 * network is available or saves the unsent text in the "cache" preferences. onCreate wires the
 * views, restores any saved draft, fills the device and version fields, starts a FetchThread and
 * attaches a MessageAdapter over the message list. onStart binds GetFeedBackService and registers
 * a receiver, and onStop undoes both after snapshotting the messages to JSON. Helper objects are
 * built with a reference to this activity, whose fields are all public.
 */
package com.jalrodex.about.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.jalrodex.about.R;
import com.jalrodex.about.feedback.user.MessageInfo;
import com.jalrodex.about.feedback.user.UserInfo;

import compat.ReceiverCompat;

import core.CacheRunnable;
import core.FeedbackServiceConnection;
import core.FetchThread;
import core.MessageAdapter;
import core.UpdateReceiver;

import support.FeedbackUtils;

import tasks.UploadThread;

import toast.ToastUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListTouchListener;
import unnamed.SearchTextWatcher;
import unnamed.UpdateHandler;

/**
 * Implements View.OnClickListener itself, so one onClick method handles both the submit button and
 * the image-delete icon.
 */
@Deprecated
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText messageEditText,emailEditText;
    public TextView countTextView,addImageText;
    public RelativeLayout addImageLayout;
    public ListView messageListView;
    public ProgressDialog progressDialog;
    public ImageView imageDeleteView,screenshotView;
    public RadioGroup feedbackTypeGroup;
    public RadioButton issueRadio,suggestionRadio;

    public TelephonyManager telephonyManager;
    public final FeedbackServiceConnection serviceConnection = new FeedbackServiceConnection(1); // 绑定GetFeedBackService的连接
    /**
     * Raw list shared with the MessageAdapter made in onCreate; onStop converts it to JSON and
     * onDestroy clears it.
     */
    public ArrayList messages;
    /**
     * Each submit made while online appends userInfo here just before an UploadThread starts; the
     * list is only cleared in onDestroy.
     */
    public ArrayList uploadList;
    public MessageAdapter messageAdapter;
    public UpdateHandler helper;

    public UserInfo userInfo;
    public MessageInfo messageInfo;
    public View submitButton;

    public String content;
    public String email;
    public String cachedContent;

    public JSONArray messageJsonArray;
    public SharedPreferences cachePrefs;
    public SharedPreferences.Editor cacheEditor;

    /**
     * Set only when the activity is started with the "feedback.intent.openactivity" action;
     * otherwise it keeps the int default of 0, and onCreateOptionsMenu applies it either way.
     */
    public int statusBarColor;
    public String productVersion;
    public String productVersionCode;
    /**
     * Static, so a value taken from one launch intent stays for later instances; if that intent
     * lacks the "product_name" extra, getStringExtra gives null and the name becomes null.
     */
    public static String productName = "FeedBack";

    /**
     * Registered in onStart and unregistered in onStop, so the two calls must stay paired or
     * unregisterReceiver will throw.
     */
    public final UpdateReceiver refreshReceiver = new UpdateReceiver(17,this);

    /**
     * 把当前数据转换成json
     */
    public final String toJson(ArrayList arrayList) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // A null or empty list gives "", and only element 0 is read: a list of two UserInfo
        // objects serialises just the first one.
        if(arrayList!=null && arrayList.size()>0){
            jsonObject.put("uid", ((UserInfo) arrayList.get(0)).getUid());
            jsonObject.put("feedback_type", ((UserInfo) arrayList.get(0)).getFeedback_type());
            jsonObject.put("content", ((UserInfo) arrayList.get(0)).getContent());
            jsonObject.put("email", ((UserInfo) arrayList.get(0)).getEmail());
            jsonObject.put("phone_model", ((UserInfo) arrayList.get(0)).getPhone_model());
            jsonObject.put("android_version", ((UserInfo) arrayList.get(0)).getAndroid_version());
            jsonObject.put("country", ((UserInfo) arrayList.get(0)).getCountry());
            jsonObject.put("operator", ((UserInfo) arrayList.get(0)).getOperator());
            jsonObject.put("image", ((UserInfo) arrayList.get(0)).getImage());
            // "image" takes getImage() while "screenshot" takes the image name, so the two keys
            // carry different values.
            jsonObject.put("screenshot", ((UserInfo) arrayList.get(0)).getImage_name());
            jsonObject.put("product_name",((UserInfo) arrayList.get(0)).getProduct_name());
            jsonObject.put("product_version",((UserInfo) arrayList.get(0)).getProduct_version());
            jsonObject.put("product_version_code",((UserInfo) arrayList.get(0)).getProduct_version_code());
            return jsonObject.toString();
        }else {
            return "";
        }
    }

    /**postData*/
    public final boolean postData(String jsonText) throws IOException
    {
        URL url = new URL("");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The connect timeout is 5000 ms; the method throws IOException rather than returning
        // false when the connection or the write fails.
        conn.setConnectTimeout(5000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Charset", "utf-8");
        try {
            conn.connect();

            OutputStream dos = conn.getOutputStream();
            try {
                dos.write(jsonText.getBytes());
                dos.flush();
            } finally {
                // The output stream is closed in its own finally block before the response code is
                // read, so the body is complete even when write or flush throws.
                dos.close();
            }

            int resCode = conn.getResponseCode();
            Log.i("MainActivity",""+resCode);
            // Only an exact 200 counts as success; any other code, such as 201 or 204, returns
            // false.
            return resCode == 200;
        } finally {
            // Disconnect runs whether the write or the response read succeeded or threw.
            conn.disconnect();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedback_btn_submit) {
            // If neither button is checked, nothing is sent and the toast at the else branch asks
            // for a choice.
            if (issueRadio.isChecked() || suggestionRadio.isChecked()) {
                if (issueRadio.isChecked()) {
                    userInfo.setFeedback_type("issue");
                } else {
                    userInfo.setFeedback_type("suggestion");
                }

                content = messageEditText.getText().toString();
                email = emailEditText.getText().toString();

                // Empty text ends the method here without a toast or the progress dialog.
                if(!content.equals("")) {
                    if (content != null) {
                        // The dialog is shown before the network check; the offline branch cancels
                        // it below, while the online branch leaves it showing after the
                        // UploadThread starts.
                        progressDialog.show();
                        userInfo.setContent(content);
                        // userInfo is reused across submits, so a blank email is written as "" to
                        // replace any address left from an earlier submit.
                        if (email != null && !email.equals("")) {
                            userInfo.setEmail(email);
                        } else {
                            userInfo.setEmail("");
                        }

                        if (FeedbackUtils.isNetworkAvailable(this)) {
                            // The same UserInfo instance is appended on every online submit, so
                            // repeated sends add repeated references to it.
                            uploadList.add(userInfo);
                            new UploadThread(this,3).start();
                            screenshotView.setImageResource(R.drawable.feedback_ic_addimg);

                        }else {
                            ToastUtils.create(0,this,getResources().getString(R.string.feedback_fail_by_without_network)).show();

                            cacheEditor.putString("content_cache",content);
                            // commit() writes synchronously, so the draft is on disk before the
                            // dialog is cancelled.
                            cacheEditor.commit();
                            progressDialog.cancel();
                        }
                    }
                }
            }else {
                ToastUtils.create(1, this, "Choose from Issue and Suggestion").show();
            }
        }else  if(view.getId()==R.id.feedback_tv_image_delete){
            // The delete branch restores the "add image" label, hides the delete icon, resets the
            // thumbnail and makes the add-image area clickable again.
            addImageText.setText(getResources().getString(R.string.feedback_add_image));

            imageDeleteView.setVisibility(View.GONE);

            screenshotView.setImageResource(R.drawable.feedback_ic_addimg);
            addImageLayout.setClickable(true);
        }

    }

    /**
     * Field initialisers run during construction, so this watcher already exists when onCreate
     * attaches it to the message field.
     */
    public final SearchTextWatcher textWatcher = new SearchTextWatcher(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.feedback_title_name);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Intent startIntent = getIntent();
        String action = startIntent.getAction();
        // The constant is compared first, so a null action simply skips the extras.
        if("feedback.intent.openactivity".equals(action)) {
            productName = startIntent.getStringExtra("product_name");
            productVersion = startIntent.getStringExtra("product_version");
            productVersionCode = startIntent.getStringExtra("product_version_code");
            // Without the action, statusBarColor stays at its default instead of this resource
            // colour.
            statusBarColor = startIntent.getIntExtra("status_bar_color", getResources().getColor(R.color.feedback_title_color));
        }

        messageEditText = (EditText) findViewById(R.id.feedback_et_message);
        countTextView = (TextView) findViewById(R.id.feedback_et_count);//提示文字
        countTextView.setText(getResources().getString(R.string.feedback_tv_message_count));
        emailEditText = (EditText) findViewById(R.id.feedback_et_address);

        imageDeleteView = (ImageView)findViewById(R.id.feedback_tv_image_delete);
        imageDeleteView.setVisibility(View.GONE);
        imageDeleteView.setOnClickListener(this);
        screenshotView = (ImageView)findViewById(R.id.feedback_iv);

        submitButton = findViewById(R.id.feedback_btn_submit);

        addImageLayout = (RelativeLayout)findViewById(R.id.feedback_rl_addimage);
        addImageLayout.setClickable(true);
        addImageText = (TextView) findViewById(R.id.feedback_tv_addimage);

        messageListView = (ListView) findViewById(R.id.feedback_lv_message);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage(getResources().getString(R.string.feedback_sending));

        messageEditText.addTextChangedListener(textWatcher);

        addImageLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        feedbackTypeGroup = (RadioGroup) findViewById(R.id.feedback_type_rg);
        issueRadio = (RadioButton) findViewById(R.id.feedback_issue_rb);
        suggestionRadio = (RadioButton) findViewById(R.id.feedback_suggestion_rb);

        uploadList = new ArrayList();
        userInfo = new UserInfo();
        messages = new ArrayList();
        //未发送内容的缓存
        cachePrefs = getSharedPreferences("cache",MODE_PRIVATE);
        cacheEditor = cachePrefs.edit();
        // Restores the draft saved by the offline submit path, or empty text when none was saved.
        messageEditText.setText(cachePrefs.getString("content_cache",""));

        if (messageJsonArray == null) {
            messageJsonArray = new JSONArray();
        }

        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        userInfo.setUid(FeedbackUtils.getUid(this));
        userInfo.setPhone_model(Build.MODEL);
        userInfo.setAndroid_version(android.os.Build.VERSION.RELEASE);
        userInfo.setCountry(telephonyManager.getNetworkCountryIso());
        userInfo.setOperator(telephonyManager.getNetworkOperatorName());
        Log.i("MainActivity",telephonyManager.getNetworkCountryIso()+" "+telephonyManager.getNetworkOperatorName());

        // The intent's version values are stored first and then replaced by the installed
        // package's versionName and versionCode; the intent values only remain if that lookup
        // throws NameNotFoundException.
        userInfo.setProduct_name(productName);
        userInfo.setProduct_version(productVersion);
        userInfo.setProduct_version_code(productVersionCode);
        try{
            userInfo.setProduct_version(getPackageManager().getPackageInfo(getPackageName(),0).versionName);
            userInfo.setProduct_version_code(String.valueOf(getPackageManager().getPackageInfo(getPackageName(),0).versionCode));
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        if(helper == null){
            helper = new UpdateHandler(this,3);
        }

        // The fetch thread starts before the adapter is attached, but messages was already created
        // above, so the adapter and the thread work on the same list object.
        new FetchThread(this, 1).start();//get

        messageAdapter = new MessageAdapter(this, messages);
        messageListView.setAdapter(messageAdapter);

        messageListView.setOnTouchListener(new ListTouchListener(this, 3));

        // Setting the framework's sHasPermanentMenuKey to false makes the device report no
        // hardware menu key, so the options menu appears as an overflow in the toolbar; if the
        // field is missing, getDeclaredField throws and the exception is only printed.
        try {
            ViewConfiguration configuration = ViewConfiguration.get(this);
            Field field = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (field != null) {
                field.setAccessible(true);
                field.setBoolean(configuration, false);
            }
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Window localWindow = this.getWindow();
            int paramInt = this.statusBarColor;
            actionBar.show();
            try {
                // Window flags are changed before the colour is set, and the whole block is
                // skipped silently on failure, including NoSuchMethodError on API levels where
                // Window.setStatusBarColor does not exist.
                localWindow.clearFlags(201326592);
                localWindow.addFlags(-2147483648);
                localWindow.setStatusBarColor(paramInt);
            } catch (Exception | NoSuchMethodError localException1) {
            }
        }
        getMenuInflater().inflate(R.menu.feedback_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        if (messages != null) {
            messages.clear();
        }
        if(uploadList !=null){
            uploadList.clear();
        }
        cachedContent = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes the activity and help opens FeedbackFAQActivity; every item still falls
        // through to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }else if(menuItem.getItemId() == R.id.action_help){
            startActivity(new Intent(this,FeedbackFAQActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the only one handled; any other code only shows a toast.
        if(requestCode!=1){
            ToastUtils.create(1,getApplicationContext(),"It's a pity!").show();
        }else {
            // This broadcast goes out for request code 1 before the grant result is checked, so it
            // is sent whether permission was granted or denied.
            sendBroadcast(new Intent(getPackageName() + ".refreshwallpaper1"));
            // Granted permission with no network still closes the activity; an empty result array
            // counts as a denial and also finishes it.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (!FeedbackUtils.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.createFromRes(getApplicationContext(), R.string.feedback_fail_by_without_network, 1).show();
                    finish();
                }
            } else {
                ToastUtils.create(1, this, "Please allow permission for Feedback!").show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Bound on each start and unbound in onStop, so binding and unbinding track the visible
        // lifetime.
        bindService(new Intent(this,GetFeedBackService.class),serviceConnection,1);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(GetFeedBackService.ACTION_UPDATE);
        ReceiverCompat.registerReceiver(this,refreshReceiver,localIntentFilter,2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // messageJsonArray is rebuilt from messages before the CacheRunnable thread starts with
        // this activity, so the field reflects the latest list when that thread starts.
        messageJsonArray = FeedbackUtils.toJsonArray(messages);
        new Thread(new CacheRunnable(2,this)).start();
        // Unbinding and unregistering happen after the cache thread starts; both rely on onStart
        // having run first.
        unbindService(serviceConnection);
        unregisterReceiver(refreshReceiver);
    }

}
