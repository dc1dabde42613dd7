package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.PartnerStoreActivityTest;
import learn.english.words.database.UserInfo;

/** Job 38: the Settings tab's own schoolmate list buys partners and shows a product's card. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void theSchoolmateListBuysAPartnerAndARowShowsItsCard() throws Exception {
        MainActivity main = PartnerStoreActivityTest.settingsWithGold(600);
        RecyclerView list = main.settingFragment.productList;
        StandIns.waitFor(() -> list.getAdapter() != null && main.settingFragment.userInfo != null && main.settingFragment.userInfo.getGold() == 600);
        System.out.println("settings list:\n" + PartnerStoreActivityTest.rows(list));

        PartnerStoreActivityTest.row(list, "Tiramisu").findViewById(R.id.buy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(() -> FirstRun.texts(PartnerStoreActivityTest.row(list, "Tiramisu")).contains(main.getString(R.string.using)));
        System.out.println("settings list:\n" + PartnerStoreActivityTest.rows(list));
        UserInfo user = PartnerStoreActivityTest.user(main);
        assertEquals(100, user.getGold());
        assertEquals("Tiramisu", user.getNowSchoolmate());
        assertTrue(PartnerStoreActivityTest.broadcasts().contains("refresh_partner_animation"));

        PartnerStoreActivityTest.row(list, "Oreo").performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        String shown = FirstRun.texts(card.getWindow().getDecorView());
        System.out.println("product dialog: " + shown);
        assertTrue(shown, shown.startsWith("Oreo | This rabbit just looks very smart"));
    }
}
