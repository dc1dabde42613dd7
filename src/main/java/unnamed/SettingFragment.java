/*
 * Runs the app's profile and options tab. onCreateView inflates the layout, wires every row to
 * onClick, restores three switches from stored preferences, starts a background load and registers
 * one receiver for three broadcast actions, which onDestroyView unregisters. onClick dispatches on
 * the view id to open activities, share text, open a web page, or start a QR scan that
 * onActivityResult turns into a URL for a background runnable. A floating partner overlay follows
 * the tab's visibility and the partner switch through onHiddenChanged, onResume and onPause. On
 * API 23 and later the overlay is shown only with overlay permission. The view and DAO fields
 * filled in onCreateView and onResume are shared by the other methods.
 */
package unnamed;

import com.jalrodex.about.AboutClient;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.king.zxing.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.activity.AboutActivity;
import learn.english.words.activity.AccountActivity;
import learn.english.words.activity.AudioPlayerActivity;
import learn.english.words.activity.BarrageActivity;
import learn.english.words.activity.DailySettingActivity;
import learn.english.words.activity.FontSizeActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.MyLibraryActivity;
import learn.english.words.activity.PartnerBubbleStoreActivity;
import learn.english.words.activity.PartnerStoreActivity;
import learn.english.words.activity.ReminderActivity;
import learn.english.words.activity.SelectLanguageActivity;
import learn.english.words.activity.StoreActivity;
import learn.english.words.activity.VocabularyActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBookDao;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.view.PartnerView;
import learn.english.words.view.PartnerViewPreview;

public class SettingFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    public RecyclerView productList;
    public UserInfo userInfo;
    public TextView goldCount, expCount, sizeText, insistText;
    public EnglishWordBookDao englishWordBookDao;
    public UserInfoDao userInfoDao;
    public AlertDialog alertDialog;
    public TextView languageText;
    public TextView clockText;
    public ImageView primeImage;
    public MultiReceiver shareReceiver;
    public ImageView levelImage;
    public SwitchCompat slideDownSwitch;
    public SwitchCompat partnerSwitch;
    public SwitchCompat hideTranslationSwitch;
    public PartnerView partnerView;
    public PartnerViewPreview partnerPreview;
    /**
     * Holds ten localized grade names, appended in onCreateView in a fixed order.
     */
    public final ArrayList<String> gradeNames = new ArrayList<>();
    public final ArrayList unusedItems = new ArrayList<>();
    public final Integer[] gradeIcons = new Integer[10];
    public RelativeLayout changeLanguageLayout;
    public ImageView myLibraryImage;


    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so the fragment must be
     * created on a thread that has one, normally the main thread.
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 15));

    public MultiTypeAdapter productAdapter;

    /**
     * The flag is true when the fragment becomes hidden, so the preview runs only while the tab is
     * visible. The overlay is changed only when the partner switch is checked.
     */
    @Override
    public void onHiddenChanged(boolean working) {
        partnerPreview.setWorking(!working);
        if (partnerSwitch.isChecked()) {
            if (working) {
                hidePartnerView();
            } else {
                showPartnerIfAllowed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the preview is stopped here, and the floating overlay keeps its state.
        partnerPreview.setWorking(false);
    }

    /**
     * The DAOs are fetched again on every call, and the screen data is reloaded on a background
     * thread. When isHidden() is true the overlay is hidden. Otherwise the preview starts, and the
     * overlay is shown only if the switch is on.
     */
    @Override
    public void onResume() {
        super.onResume();
        englishWordBookDao = DataBaseSingleton.getInstance(getContext()).englishWordBookDao();
        userInfoDao = DataBaseSingleton.getInstance(getContext()).userInfoDao();
        // Task kind 0 is the same reload that refresh() starts. Kind 1 runs only from
        // onCreateView.
        new Thread(new SettingDataTask(this, 0)).start();
        if (isHidden()) {
            hidePartnerView();
        } else {
            partnerPreview.setWorking(true);
            if (partnerSwitch.isChecked()) {
                showPartnerIfAllowed();
            }
        }
    }

    /**
     * On the first call the shared instance is fetched, but it is made visible only if it is
     * already attached to a window. If it is not, nothing is shown, yet partnerView stays set, so
     * the next call takes the else branch and shows it.
     */
    public final void showPartnerView() {
        if (partnerView == null) {
            partnerView = PartnerView.getInstance(getContext());
            if (partnerView.isAttachedToWindow()) {
                partnerView.setVisibility(View.VISIBLE);
                partnerView.setWorking(true);
            }
        } else {
            partnerView.setVisibility(View.VISIBLE);
            partnerView.setWorking(true);
        }

    }

    /**
     * Stops the overlay and sets it to GONE, fetching the shared instance first if this fragment
     * has none yet.
     */
    public final void hidePartnerView() {
        // Returns without doing anything on API 23 and later when overlay permission is
        // missing, so the overlay is never hidden from here in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            return;
        }
        if ((partnerView == null)) {
            partnerView = PartnerView.getInstance(getContext());
        }
        partnerView.setWorking(false);
        partnerView.setVisibility(View.GONE);
    }

    /**
     * Both the archive and the "temp" folder live under getFilesDir(). An existing folder is
     * deleted and recreated before extraction. The boolean result of the extraction is logged and
     * passed with the folder to background task kind 4, which is started even when the result is
     * false.
     */
    public final void importWordBook() throws IOException {
        String parentFolderName = "temp";
        File destinationFolder = new File(getActivity().getFilesDir().getAbsolutePath() + "/" + parentFolderName);
        if (destinationFolder.exists()) {
            destinationFolder.delete();
            destinationFolder.mkdirs();
        }
        boolean importFile = IntentKeys.extractArchive(getActivity().getFilesDir().getAbsolutePath() + "/" + "importWord.apkg", destinationFolder.getAbsolutePath());
        Log.d("csc", "importFile: " + importFile);
        new Thread(new BookImportTask(this, importFile, destinationFolder, 4)).start();

    }

    /** Reloads the user data and redraws the tab, e.g. after a Wi-Fi import. */
    public final void refresh() {
        new Thread(new SettingDataTask(this, 0)).start();
    }

    /**
     * Returns early while the static PartnerView.working flag is set, so a running overlay is not
     * shown again. Below API 23 no permission is needed. On later versions nothing happens without
     * overlay permission.
     */
    public final void showPartnerIfAllowed() {
        if (PartnerView.working) {
            return;
        }
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            showPartnerView();
        } else {
            if (Settings.canDrawOverlays(getContext())) {
                showPartnerView();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Branches that call requireContext() and then getContext() rely on the first call
        // throwing IllegalStateException when the fragment is detached, so the context passed on
        // is non-null.
        int id = view.getId();
        if (id == R.id.barrage) {
            Context context = requireContext();
            context.startActivity(new Intent(context, BarrageActivity.class));
        } else if (id == R.id.audioplay) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, AudioPlayerActivity.class));
        } else if (id == R.id.learnMode) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, DailySettingActivity.class));
        } else if (id == R.id.vocabulary) {
            // As the home's vocabulary button: the word books by vocabulary (function 0).
            Context context = requireContext();
            // The int extra "function" with value 0 selects what the started activity does.
            context.startActivity(new Intent(context, VocabularyActivity.class).putExtra("function", 0));
        } else if (id == R.id.dailyPlan) {
            // As the home's add-plan button: a new plan (function 0).
            Context context = requireContext();
            context.startActivity(new Intent(context, WordPlanSettingActivity.class).putExtra("function", 0));
        } else if (id == R.id.account) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, AccountActivity.class));
        } else if (id == R.id.change_language) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, SelectLanguageActivity.class));
        } else if (id == R.id.font_size) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, FontSizeActivity.class));
        } else if (id == R.id.reminder) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, ReminderActivity.class));
        } else if (id == R.id.about) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, AboutActivity.class));
        } else if (id == R.id.feedback) {
            requireContext();
            // Both the feedback and rating helpers receive the app name from resources.
            AboutClient.startFeedBack(getContext(), getResources().getString(R.string.app_name));
        } else if (id == R.id.rank) {
            requireContext();
            AppUtils.rateApp(getContext(), getResources().getString(R.string.app_name));
        } else if (id == R.id.more_partner) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, PartnerStoreActivity.class));
        } else if (id == R.id.more_bubble) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, PartnerBubbleStoreActivity.class));
        } else if (id == R.id.left) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, StoreActivity.class));
        } else if (id == R.id.layout_exp) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, StoreActivity.class));
        } else if (id == R.id.right) {
            requireContext();
            Context context = getContext();
            context.startActivity(new Intent(context, StoreActivity.class));
        } else if (id == R.id.share) {
            requireContext();
            // Sends a plain-text share through a chooser, so the user always picks the target app.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello friend,\n" + "recommend you a nice app " + getResources().getString(R.string.app_name)
                    + " it is feature-rich and easy,\n" +
                    "https://play.google.com/store/apps/details?id=learn.words.learn.english");
            startActivity(Intent.createChooser(shareIntent, "share"));


        } else if (id == R.id.my_library) {
            // The static MainActivity.isRunning flag decides between the library screen and
            // PrimeProActivity. The same flag hides primeImage in onCreateView.
            if (MainActivity.isRunning) {
                Context context = requireContext();
                context.startActivity(new Intent(context, MyLibraryActivity.class));
            } else {
                startActivity(new Intent(getContext(), PrimeProActivity.class));
            }
        } else if (id == R.id.wordbook_web) {
            // Any exception, such as having no app that can view the URI, is swallowed, so the tap
            // then does nothing.
            try {
                Uri uri = Uri.parse("https://wordbook.example");
                startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception ignored) {

            }
        } else if (id == R.id.wifi_scan) {
            // Without the camera permission, this tap only requests it (request code 2) and
            // returns without scanning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
                    return;
                }
            }
            // Wi-Fi must be both enabled and connected, otherwise only a toast is shown.
            if (NetworkUtils.isWifiEnabled() && NetworkUtils.isWifiConnected()) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent, 1);
            } else {
                Toast.makeText(getContext(), R.string.connect_wifi, Toast.LENGTH_SHORT).show();
            }


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled. With RESULT_OK, data is assumed
        // non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            //扫描结果回调
            String result = data.getStringExtra("SCAN_RESULT");
            Log.d("csc", "onActivityResult: " + result);
            String url = "http://" + result + ":4040";
            new Thread(new ServiceRunnable(1, this, url)).start();

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        RelativeLayout webLayout = (RelativeLayout) view.findViewById(R.id.wordbook_web);
        webLayout.setOnClickListener(this);
        TextView username = (TextView) view.findViewById(R.id.username);
        // Shows the user id with an "ID:" prefix.
        username.setText("ID:" + ArgsUtils.getUserId(getContext()));
        RelativeLayout vocabulary = (RelativeLayout) view.findViewById(R.id.vocabulary);
        vocabulary.setOnClickListener(this);
        RelativeLayout dailyPlan = (RelativeLayout) view.findViewById(R.id.dailyPlan);
        dailyPlan.setOnClickListener(this);
        RelativeLayout learnMode = (RelativeLayout) view.findViewById(R.id.learnMode);
        learnMode.setOnClickListener(this);
        ConstraintLayout account = (ConstraintLayout) view.findViewById(R.id.account);
        account.setOnClickListener(this);
        changeLanguageLayout = (RelativeLayout) view.findViewById(R.id.change_language);
        changeLanguageLayout.setOnClickListener(this);
        goldCount = (TextView) view.findViewById(R.id.gold_count);
        expCount = (TextView) view.findViewById(R.id.exp_count);
        RelativeLayout fontSize = (RelativeLayout) view.findViewById(R.id.font_size);
        fontSize.setOnClickListener(this);
        TextView bookText = (TextView) view.findViewById(R.id.nowbook);
        TextView planText = (TextView) view.findViewById(R.id.nowplan);
        TextView modeText = (TextView) view.findViewById(R.id.nowmode);
        languageText = (TextView) view.findViewById(R.id.nowlanguage);
        sizeText = (TextView) view.findViewById(R.id.nowsize);
        RelativeLayout reminder = (RelativeLayout) view.findViewById(R.id.reminder);
        reminder.setOnClickListener(this);
        // The variable names are swapped against the ids: gold_layout holds R.id.left and left
        // holds R.id.right. Both are handled in onClick.
        ConstraintLayout gold_layout = (ConstraintLayout) view.findViewById(R.id.left);
        gold_layout.setOnClickListener(this);
        ConstraintLayout left = (ConstraintLayout) view.findViewById(R.id.right);
        left.setOnClickListener(this);
        View wifiScanView = view.findViewById(R.id.wifi_scan);
        wifiScanView.setOnClickListener(this);
        partnerPreview = (PartnerViewPreview) view.findViewById(R.id.partner_preview);
        RelativeLayout morePartner = (RelativeLayout) view.findViewById(R.id.more_partner);
        morePartner.setOnClickListener(this);
        RelativeLayout more_bubble = (RelativeLayout) view.findViewById(R.id.more_bubble);
        more_bubble.setOnClickListener(this);
        productList = (RecyclerView) view.findViewById(R.id.productList);
        RecyclerViewUtils.setLinearLayout(productList, 1);
        productList.addItemDecoration(new ItemSpacingDecoration(0, 12, 18, getContext()));
        partnerSwitch = (SwitchCompat) view.findViewById(R.id.partner_switch);
        // The listener is attached before setChecked, so restoring a stored value that differs
        // from the layout's initial state runs SwitchListener 0. The other two switches get their
        // listeners after setChecked, so restoring them does not call their listeners.
        partnerSwitch.setOnCheckedChangeListener(new SwitchListener(this, 0));
        partnerSwitch.setChecked(Preferences.getBoolean(getContext(), "PARTNER_SWITCH", false));

        slideDownSwitch = (SwitchCompat) view.findViewById(R.id.slideDownS);
        slideDownSwitch.setChecked(Preferences.getBoolean(getContext(), "SLIDE_DOWN_SEARCH", false));
        slideDownSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));
        hideTranslationSwitch = view.findViewById(R.id.noShowTrans);
        hideTranslationSwitch.setChecked(Preferences.getBoolean(getContext(), "HIDE_TRANSLATION_SWITCH", false));
        hideTranslationSwitch.setOnCheckedChangeListener(new SwitchListener(this, 2));
        RelativeLayout myLibrary = (RelativeLayout) view.findViewById(R.id.my_library);
        myLibrary.setOnClickListener(this);
        myLibraryImage = (ImageView) view.findViewById(R.id.my_library_img);
        // Loads a drawable with corners rounded by 50dp converted to pixels for this context.
        Glide.with(getContext()).load(R.drawable.word_my_library).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCorners(DisplayUtils.dpToPx(50.0F, requireContext())))))
                .into(myLibraryImage);
        primeImage = (ImageView) view.findViewById(R.id.prime);
        if (MainActivity.isRunning) primeImage.setVisibility(View.GONE);
        insistText = (TextView) view.findViewById(R.id.insist);
        RelativeLayout audio = (RelativeLayout) view.findViewById(R.id.audioplay);
        audio.setOnClickListener(this);
        RelativeLayout about = (RelativeLayout) view.findViewById(R.id.about);
        about.setOnClickListener(this);
        RelativeLayout feedback = (RelativeLayout) view.findViewById(R.id.feedback);
        feedback.setOnClickListener(this);
        RelativeLayout rank = (RelativeLayout) view.findViewById(R.id.rank);
        rank.setOnClickListener(this);
        RelativeLayout share = (RelativeLayout) view.findViewById(R.id.share);
        share.setOnClickListener(this);
        clockText = (TextView) view.findViewById(R.id.nowclock);
        LinearLayout layoutUserInfo = (LinearLayout) view.findViewById(R.id.layout_user_info);

        layoutUserInfo.setOnClickListener(this);
        levelImage = (ImageView) view.findViewById(R.id.level_img);

        LinearLayout layoutExp = (LinearLayout) view.findViewById(R.id.layout_exp);

        layoutExp.setOnClickListener(this);

        RelativeLayout barrageLayout = (RelativeLayout) view.findViewById(R.id.barrage);

        barrageLayout.setOnClickListener(this);
        // Grade names are appended on each onCreateView call into the final list.
        gradeNames.add(getResources().getString(R.string.bronze));
        gradeNames.add(getResources().getString(R.string.silver));
        gradeNames.add(getResources().getString(R.string.gold));
        gradeNames.add(getResources().getString(R.string.sapphire));
        gradeNames.add(getResources().getString(R.string.ruby));
        gradeNames.add(getResources().getString(R.string.emerald));
        gradeNames.add(getResources().getString(R.string.amethyst));
        gradeNames.add(getResources().getString(R.string.pearl));
        gradeNames.add(getResources().getString(R.string.obsidian));
        gradeNames.add(getResources().getString(R.string.diamond));
        // Both arguments are the same literal, so the condition is false and the language row
        // stays visible.
        if (!TextUtils.equals("googleplay", "googleplay")) {
            changeLanguageLayout.setVisibility(View.GONE);
        }
        LinearLayout gradeLayout = view.findViewById(R.id.text_grade_layout);
        // The layout params are changed in place before the view's first layout pass, so the new
        // margins take effect without setLayoutParams.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) gradeLayout.getLayoutParams();
        layoutParams1.topMargin = 0;
        TextView gradeText = view.findViewById(R.id.text_view);
        gradeText.setTextSize(13f);
        View ask = view.findViewById(R.id.ask);
        ask.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = view.findViewById(R.id.linear_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;

        // Task kind 1 is the first load. onResume then starts kind 0 as well.
        new Thread(new SettingDataTask(this, 1)).start();
        // The receiver is registered on the activity, so it would outlive this view. onDestroyView
        // unregisters it, which pairs each onCreateView with one removal. The numbers 2 and 4 are
        // passed as they stand.
        shareReceiver = new MultiReceiver(this, 16);
        ParcelReader.registerReceiver(getActivity(), shareReceiver, new IntentFilter("learn.words.learn.english.user_got_prime_ACTION"), 2);
        ParcelReader.registerReceiver(getActivity(), shareReceiver, new IntentFilter("show_tip"), 4);
        ParcelReader.registerReceiver(getActivity(), shareReceiver, new IntentFilter("show_partner"), 4);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the onCreateView registration having run.
        getActivity().unregisterReceiver(shareReceiver);
    }
}
