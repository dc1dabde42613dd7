/*
 * Tab-selection listener whose behaviour depends on kind and on the type of the stored callback.
 * Kind 0 restyles the custom tab views of an EnhanceTabLayout. Kind 1 switches MainActivity's
 * fragments and drives rating prompts, in-app broadcasts and a battery-optimisation dialog. Any
 * other kind moves a ViewPager to the selected position. Unselect and reselect are no-ops, so all
 * work happens on selection.
 */
package unnamed;

import com.jalrodex.about.AboutClient;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.jalrodex.about.star.RateStarActivity;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;
import learn.english.words.view.EnhanceTabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    
    /**
     * Cast per kind: EnhanceTabLayout for 0, MainActivity for 1, ViewPager otherwise. A wrong
     * pairing throws ClassCastException at selection time.
     */
    public final KeyEvent.Callback target;
    public final int kind;
    public TabSelectedListener(KeyEvent.Callback callback, int kind) {
        
        
        this.kind = kind;
        this.target = callback;
        
    }
    
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        
        final int kind = this.kind;
        final KeyEvent.Callback target = this.target;
        switch (kind) {
            
            // Restyles every tab on each selection: the selected one gets selectTextColor and a
            // visible indicator, and the rest get textColor and an INVISIBLE indicator, which
            // keeps its layout space.
            case 0:
                EnhanceTabLayout layout = (EnhanceTabLayout) target;
                for (int i = 0; i < layout.tabLayout.getTabCount(); i++) {
                    
                    View tabView = layout.tabLayout.getTabAt(i).getCustomView();
                    if (tabView == null) {
                        
                        // Stops at the first tab without a custom view, so tabs after it keep
                        // their old styling.
                        break;
                        
                    }
                    
                    TextView titleView = (TextView) tabView.findViewById(R.id.tab_item_text);
                    View indicatorView = tabView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        
                        titleView.setTextColor(layout.selectTextColor);
                        indicatorView.setBackgroundResource(R.drawable.shape_indicator_radius);
                        indicatorView.setVisibility(View.VISIBLE);
                        
                    } else {
                        
                        titleView.setTextColor(layout.textColor);
                        indicatorView.setVisibility(View.INVISIBLE);
                        
                    }
                    
                }
                return;
            case 1:
                MainActivity activity = (MainActivity) target;
                int position = tab.getPosition();
                // Outside night mode, selectedTab is not updated by this listener.
                if (MainActivity.isNightMode) {
                    
                    activity.highlightTab(position);
                    activity.selectedTab = position;
                    
                }

                // Position 0 is the main page, 1 is the word list, and any other position goes to
                // settings.
                if (position == 0) {
                    
                    MainFragment mainFragment = activity.mainFragment;
                    if (mainFragment != null) {
                        
                        activity.switchFragment(mainFragment);
                        // The counter rises on each selection of tab 0. On the tenth selection
                        // with IS_RANK false, it resets to 0 and the rating screen opens, so the
                        // prompt repeats every ten selections.
                        ++activity.mainResumeCount;
                        if (!Preferences.getBoolean(activity, "IS_RANK", false) && activity.mainResumeCount >= 10) {
                            
                            activity.mainResumeCount = 0;
                            AboutClient.startRateStar(activity, activity.getResources().getString(R.string.app_name));
                            // The 0 here and the 1 in the settings branch tell the rating listener
                            // which tab triggered it.
                            RateStarActivity.listener = new RateDialogListener(this, 0);
                            
                        }
                        
                    }
                    
                } else if (position == 1) {
                    
                    WordListFragment wordList = activity.wordListFragment;
                    if (wordList != null) {
                        
                        activity.switchFragment(wordList);
                        
                    }
                    
                } else {
                    
                    SettingFragment setting = activity.settingFragment;
                    if (setting != null) {
                        
                        activity.switchFragment(setting);
                        // setPackage limits delivery to this app's own receivers.
                        Intent intent = new Intent("refresh_grade");
                        intent.setPackage(activity.getPackageName());
                        activity.sendBroadcast(intent);
                        // The flag defaults to true and is then stored as false, so show_tip is
                        // broadcast only on the first settings visit.
                        if (SettingsStore.getInstance(activity).getBoolean(SettingsStore.getPreferencesName(activity), "is_first_click_setting", true)) {
                           
                           Intent intent2 = new Intent("show_tip");
                           intent2.setPackage(activity.getPackageName());
                           activity.sendBroadcast(intent2);
                           SettingsStore.getInstance(activity).putBoolean(SettingsStore.getPreferencesName(activity), "is_first_click_setting", false);
                                    
                        }
                                
                        // Same rating rule as tab 0, but with a threshold of 5 selections.
                        ++activity.setResumeCount;
                        if (!Preferences.getBoolean(activity, "IS_RANK", false) && activity.setResumeCount >= 5) {
                            
                            activity.setResumeCount = 0;
                            AboutClient.startRateStar(activity, activity.getResources().getString(R.string.app_name));
                            RateStarActivity.listener = new RateDialogListener(this, 1);
                            
                        }
                        
                        // firstResume is cleared even when the API level is below M or no dialog
                        // is shown, so the check runs at most once per activity instance.
                        if (activity.firstResume) {
                            
                            // isIgnoringBatteryOptimizations exists only from API 23, which is why
                            // this is gated.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                
                                PowerManager powerManager = (PowerManager) activity.getSystemService("power");
                                if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                                    
                                    DiyAlertDialog dialog = new DiyAlertDialog(activity, activity.getString(R.string.allow_run_background), activity.getString(R.string.allow_run_backgrond_ex), 1);
                                    dialog.callback = new DialogActionListener(activity, dialog, null, 15, false);
                                    dialog.show();
                                                
                                }
                                            
                            }
                                        
                            activity.firstResume = false;
                                    
                        }
                                
                    }
                                
                }
                return;
            // Any kind other than 0 and 1 treats the target as a ViewPager and mirrors the tab
            // position.
            default:
                ((ViewPager) target).setCurrentItem(tab.getPosition());
            
        }
        
    }
    

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
