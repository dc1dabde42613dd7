/*
 * Handles a view click by switching on the integer fixed at construction and casting the stored
 * target to the type that case expects, so a code and a target that don't match throw
 * ClassCastException. The branches show a logout confirmation, a bottom sheet for the read count
 * or a reward-rule dialog; they also open word, intro, library or main screens, or close and back
 * out of screens. For login, a branch RSA-encrypts the password, builds an HTTP client and sends
 * the request on an IO thread, observing the result on the main thread. The only shared state is a
 * static HTTP cache, made on the first login and reused afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;
import java.io.Serializable;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import learn.english.words.R;
import learn.english.words.activity.AccountActivity;
import learn.english.words.activity.AudioPlayerActivity;
import learn.english.words.activity.DailyPlanWordsActivity;
import learn.english.words.activity.IntroduceActivity;
import learn.english.words.activity.LoginActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.OnlyExercisesActivity;
import learn.english.words.activity.RewardActivity;
import learn.english.words.activity.SelectLibraryActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.view.GradeView;
import learn.english.words.view.PartnerView;
import learn.english.words.view.ProductDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Click listener whose action is chosen by {@code clickType}; {@code target} is the object it acts on.
 */
public final class DispatchingClickListener implements View.OnClickListener{
    /**
     * Picks the branch in onClick: codes 0 to 23 have cases, and any other value finishes a
     * WordSingleActivity.
     */
    public final int clickType;
    /**
     * The object the branch acts on; its runtime type must be the one the chosen case casts to.
     */
    public final Object target;

    /**
     * Static, so every listener shares one OkHttp cache; it is created on the first login click
     * and never reassigned after that.
     */
    private static Cache httpCache;

    /**
     * The target comes first and the code second, the reverse of the field order.
     */
    public DispatchingClickListener(Object blindThis,
      final int opcode) {
      clickType = opcode;
      target = blindThis;
    }


  @Override
  public final void onClick(View view) {
      final int opcode = this.clickType;
      final Object blindThis = this.target;

      switch (opcode) {
        case 0:
          final AccountActivity activity = (AccountActivity) blindThis;

          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          builder.setMessage(activity.getString(R.string.logout_confirm));

          // The positive button is given a listener built with this instance, so the confirmation
          // can reach the same target.
          final DialogInterface.OnClickListener listener = new LogoutConfirmListener(this);
          builder.setPositiveButton(activity.getString(R.string.confirm), listener);

          DialogInterface.OnClickListener cancelListener = new NegativeButtonListener(0);
          builder.setNegativeButton(activity.getString(R.string.cancel), cancelListener);

          //创建对话框;
          AlertDialog alertDialog = builder.create();
          alertDialog.show();
          break;
        // Delegates entirely to the target's perform method.
        case 1:
          ((ActionRunner) blindThis).perform();
          break;
        case 2:

          // appcompat AlertController.ButtonHandler internals; not constructed by the app (removed).
          break;
        case 3:

          final AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) blindThis;

          // The layout is inflated with a null parent, so its root layout params are ignored and
          // the window attributes set below decide the size.
          final Dialog dialog = new Dialog(audioPlayerActivity, R.style.BottomDialog);

          ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(audioPlayerActivity).inflate(R.layout.dialog_audio_bottom, null);

          RelativeLayout setOneTime = (RelativeLayout) root.findViewById(R.id.set_one_time);
          // Each row gets a DialogClickListener tied to this dialog, told apart by the last
          // argument: 0 for the once row, 1 for the twice row.
          setOneTime.setOnClickListener(new DialogClickListener(this, dialog, 0));
          //这个控制选中状态
          ImageView oneTime = (ImageView) root.findViewById(R.id.one_times);
          RelativeLayout setTwice = (RelativeLayout) root.findViewById(R.id.set_twice);
          setTwice.setOnClickListener(new DialogClickListener(this, dialog, 1));
          ImageView twice = (ImageView) root.findViewById(R.id.two_times);

          // Hides the mark of the option not in effect: a readTimes of 1 hides the twice mark, and
          // any other value, such as 2, hides the once mark.
          if (audioPlayerActivity.readTimes == 1) {
            twice.setVisibility(View.INVISIBLE);
          } else {
            oneTime.setVisibility(View.INVISIBLE);
          }

          //将布局设置给Dialog
          dialog.setContentView(root);

          //获取Dialog所在的窗体
          Window dialogWindow = dialog.getWindow();
          //设置Dialog从窗体底部弹出
          dialogWindow.setGravity(Gravity.BOTTOM);
          //获得窗体的属性
          WindowManager.LayoutParams lp = dialogWindow.getAttributes();
          lp.x = 0;//设置x坐标
          lp.y = 0;//设置y坐标

          // Full screen width, so the sheet spans the bottom edge.
          lp.width = audioPlayerActivity.getResources().getDisplayMetrics().widthPixels;
          // UNSPECIFIED specs give the content's natural height, and the window is sized to
          // exactly that.
          root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
          lp.height = root.getMeasuredHeight();
          lp.alpha = 9f; //设置窗体透明度

          // The edited attributes take effect on the window only once they are written back here.
          dialogWindow.setAttributes(lp);
          dialog.show();//显示对话框
          break;
        case 4:


          // material BottomNavigationMenuView internals; not constructed by the app (removed).
          break;
        case 5:
          // material TextInputLayout clear-text end icon internals; not constructed by the app (removed).
          break;
        case 6:
          DailyPlanWordsActivity dailyPlanWordsActivity = (DailyPlanWordsActivity) blindThis;

          // function picks the list and the launch path. 0 opens WordSingleActivity over
          // wordItems. 1 opens it for review with the plan list at currentIndex, plus day and
          // progress extras and function 8. Any other value opens that plan list through
          // launchWithData.
          if (dailyPlanWordsActivity.function == 0) {
            WordSingleActivity.launchWithData(dailyPlanWordsActivity, 0, dailyPlanWordsActivity.wordItems, 4, dailyPlanWordsActivity.idData);
          } else {
            if (dailyPlanWordsActivity.function == 1) {
              // planLists holds one list per plan index; currentIndex must be in range or get
              // throws.
              List lists = (List) dailyPlanWordsActivity.planLists.get(dailyPlanWordsActivity.currentIndex);
              Intent reviewIntent = new Intent(dailyPlanWordsActivity, WordSingleActivity.class);
              reviewIntent.putExtra("position", 0);
              reviewIntent.putExtra("id", dailyPlanWordsActivity.idData);
              reviewIntent.putExtra("day", dailyPlanWordsActivity.day);
              reviewIntent.putExtra("progress", dailyPlanWordsActivity.position);
              // The cast lets the list travel as an intent extra; a list type that is not
              // Serializable throws at this cast.
              reviewIntent.putExtra("data", (Serializable) lists);
              reviewIntent.putExtra("function", 8);
              dailyPlanWordsActivity.startActivity(reviewIntent);
            } else {
              List learnLists = (List) dailyPlanWordsActivity.planLists.get(dailyPlanWordsActivity.currentIndex);
              WordSingleActivity.launchWithData(dailyPlanWordsActivity, 0, learnLists, 4, dailyPlanWordsActivity.idData);
            }
          }

          break;
        case 7:
          // material dropdown-menu end icon internals; not constructed by the app (removed).
          break;
        case 8:
          final GradeView gradeView1 = (GradeView) blindThis;

          // This dialog is not kept anywhere; it closes only through the bottom image's listener
          // or the default dialog handling.
          final Dialog dialog1 = new Dialog(gradeView1.getContext(), R.style.Translucent_NoTitle);
          Window window = dialog1.getWindow();
          window.setContentView(R.layout.dialog_rule);

          ImageView bottom = window.findViewById(R.id.bottom);
          TextView learnCoin = window.findViewById(R.id.learn_coin);
          TextView reviewCoin = window.findViewById(R.id.review_coin);

          bottom.setOnClickListener(new DialogDismissListener(dialog1, 0));

          final Context context1 = gradeView1.getContext();

          // LEARN_MODE 1, which is also the default when the key is unset, sets both reward labels
          // to "+ 20"; other modes keep the layout's own text.
          if (Preferences.getInt(context1, "LEARN_MODE", 1) == 1) {
            learnCoin.setText("+ 20");
            reviewCoin.setText("+ 20");
          }

          dialog1.show();

          break;
        case 9:
          LoginActivity loginActivity = (LoginActivity) blindThis;

          // Stays null if loading fails; the exception is only printed, and the else branch at the
          // end handles the null key.
          PublicKey publicKey = null;

          try {
            publicKey = CursorCloser.getPublicKey();
          } catch (Exception e) {
            e.printStackTrace();
          }

          String password = loginActivity.passwordInput.getText().toString();
          byte[] passwordBytes = null;
          if (publicKey != null) {

            // getBytes uses the default charset, which on Android is UTF-8.
            byte[] plainBytes = password.getBytes();
            try {
              // RSA with PKCS#1 v1.5 padding takes at most the modulus size minus 11 bytes, for
              // example 245 bytes with a 2048-bit key; longer input makes doFinal throw.
              Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

              cipher.init(Cipher.ENCRYPT_MODE, publicKey);
              passwordBytes = cipher.doFinal(plainBytes);
            } catch (Exception exception) {
              exception.printStackTrace();
              // Returning here leaves the login button visible and the loading bar hidden, because
              // the visibility swap below is never reached.
              return;
            }

            // Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline, and the
            // string is sent with them.
            String encryptPassword = new String(Base64.encode(passwordBytes, Base64.DEFAULT));
            String account = loginActivity.accountInput.getText().toString();

            Retrofit.Builder retrofitBuilder = RetrofitBuilder.newBuilder("https://api.service.example/wordapp/");

            //设置okhttp缓存
            File cacheDir = new File(loginActivity.getCacheDir(), "HttpCache");
            // 10485760 bytes is 10 MiB, stored in "HttpCache" under the cache directory of the
            // activity that made the first login click.
            if (httpCache == null) {
              httpCache = new Cache(cacheDir, 10485760L);
            }
            Cache cache = httpCache;
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            // checkDuration turns 20 seconds into 20000 ms and rejects out-of-range values, so
            // connect, write and read each time out after 20 s.
            clientBuilder.connectTimeout(Util.checkDuration("timeout", 20L, unit), TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(Util.checkDuration("timeout", 20L, unit), TimeUnit.MILLISECONDS);
            clientBuilder.readTimeout(Util.checkDuration("timeout", 20L, unit), TimeUnit.MILLISECONDS);
            // The network interceptor sees the request as it goes on the wire; the application
            // interceptors added below run before it, in the order they are added.
            clientBuilder.addNetworkInterceptor(new AppInterceptor(1));
            // The builder returns its own modifiable list, so adding to it registers interceptors
            // just as addInterceptor would.
            List interceptors = clientBuilder.interceptors();
            interceptors.add(new AppInterceptor(2));
            interceptors.add(new AppInterceptor(0));
            // Both cookie interceptors get the activity as their context; variant 1 is added
            // before variant 0.
            CookieInterceptor cookiesInterceptor = new CookieInterceptor(1);
            cookiesInterceptor.context = loginActivity;
            interceptors.add(cookiesInterceptor);
            CookieInterceptor cookiesInterceptor2 = new CookieInterceptor(0);
            cookiesInterceptor2.context = loginActivity;
            interceptors.add(cookiesInterceptor2);
            clientBuilder.cache(cache);
            // The Gson converter parses the responses, and createService builds the ApiService
            // from the configured Retrofit builder.
            ApiService service = (ApiService) AppUtils.createService(retrofitBuilder.client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
            Observable map = service.login(account, encryptPassword);

            Scheduler mainScheduler = AndroidSchedulers.mainThread();

            if (mainScheduler != null) {
              // subscribeOn runs the login call on the IO scheduler and observeOn delivers the
              // result to LoginSubscriber on the main thread.
              map.observeOn(mainScheduler).subscribeOn(Schedulers.io()).subscribe(new LoginSubscriber(loginActivity));

              // The controls swap only after the request has been subscribed; on the failure paths
              // they stay as they were.
              loginActivity.loginButton.setVisibility(View.GONE);
              loginActivity.loadingBar.setVisibility(View.VISIBLE);
            } else {
              Assertions.fail("scheduler == null");
            }
          } else {
            // Reached when the key could not be loaded; the password is never sent in that case.
            Assertions.fail("PublicKey is null, please init it first");

          }

          break;
        case 10:

          // The target's owner must be a MainFragment, which shows the next-day dialog.
          MessageDispatcher app = (MessageDispatcher) blindThis;
          MainFragment.showNextDayDialog((MainFragment) app.owner);
          break;
        case 11:
          // material datepicker month/year toggle internals; not constructed by the app (removed).
          break;
        case 12:

          // material NavigationMenuPresenter item-click internals; not constructed by the app (removed).
          break;
        case 13:

          final OnlyExercisesActivity catalogActivity = (OnlyExercisesActivity) blindThis;
          catalogActivity.exitPage();


          break;
        case 14:

          final PartnerView partnerView = (PartnerView) blindThis;


          //只是启动APP
          Intent intent = new Intent(partnerView.context, MainActivity.class);
          // The extra marks the launch as coming from the partner view, and NEW_TASK lets the
          // start succeed from a context that is not an activity.
          intent.putExtra("isFromPartner", true);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // Request code 0 with FLAG_IMMUTABLE; sending the intent starts MainActivity, and a
          // cancelled intent is only logged.
          PendingIntent pendingIntent = PendingIntent.getActivity(partnerView.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

          try {
            pendingIntent.send();
          } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
          }

          break;
        case 15:
          // material TextInputLayout password-toggle end icon internals; not constructed by the app (removed).
          break;
        case 16:
          final PrimeProActivity activity1 = (PrimeProActivity) blindThis;
          activity1.finish();

          break;
        case 17:
          ProductDialog dialogHolder = (ProductDialog) blindThis;
          dialogHolder.dismiss();
          break;
        case 18:
          RewardActivity rewardActivity = (RewardActivity) blindThis;
          rewardActivity.finish();
          break;
        case 19:

          SpeedDialView speedDialView = (SpeedDialView) blindThis;
          // SpeedDialView's own main-fab click (private toggle); not constructed by the app.
          speedDialView.close();
          break;
        case 20:

          WordTableFragment libraryFragment = (WordTableFragment) blindThis;
          // requireContext throws when the fragment is detached, whereas case 23 skips the launch
          // when getContext returns null.
          Context context2 = libraryFragment.requireContext();
          Intent newIntent = new Intent(context2, IntroduceActivity.class);

          context2.startActivity(newIntent);

          break;
        case 21:


          Toolbar toolbar = (Toolbar) blindThis;

          // Nothing happens when there is no expanded action view.
          toolbar.collapseActionView();
          break;
        case 22:
          final WordPlanSettingActivity wordPlanSettingActivity = (WordPlanSettingActivity) blindThis;

          // Goes through the activity's back handling instead of finish, so any back behaviour the
          // activity overrides still runs.
          wordPlanSettingActivity.onBackPressed();

          break;
        case 23:
          final BookListFragment bookListFragment = (BookListFragment) blindThis;

          // Reuses the context2 local declared in case 20, since all cases of a switch share one
          // scope.
          context2 = bookListFragment.getContext();
          if (context2 != null) {
            Intent newIntent2 = new Intent(context2, SelectLibraryActivity.class);
            context2.startActivity(newIntent2);
          }
          break;

        default:
          WordSingleActivity wordSingleActivity = (WordSingleActivity) blindThis;
          wordSingleActivity.finish();
          break;

      }
  }
}
