/*
 * Builds the card list for the word-learning screen from the activity's loaded words and its word
 * book, then installs that list in the card view. run first turns each word that has an image into
 * a picture entry, keeps one entry per word and collects qualifying words into multiTranWords;
 * with fewer than four entries it appends four built-in ones. It then chooses the cards. When more
 * than five picture files are cached in the wordPicture folder, it uses the entries whose words
 * match those files; otherwise it draws random entries whose words differ from a book word, and it
 * tops up at random when fewer than five cards result. canPickMore ends the random loops once no
 * entry can still be chosen, and all state is read from and written to the activity reached
 * through owner.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import learn.english.words.activity.LearnActivity;
import learn.english.words.bean.WordLocalBean;
import learn.english.words.bean.WordPicBean.DataEntity;
import learn.english.words.database.LocalWordBook;

/**
 * Runnable whose run rebuilds the activity's picture cards. Because run shows, hides and fills
 * views, it has to execute on the thread that owns those views.
 */
public final class LoadWordPicsTask implements Runnable {

	/**
	 * Loader whose activity field supplies every list, flag and view that run reads or writes.
	 */
	public final LearnWordsLoader owner;

	/**
	 * Only stores the loader; nothing is read from it until run executes.
	 */
	public LoadWordPicsTask(LearnWordsLoader learnWordsLoader) {
		this.owner = learnWordsLoader;
	}

	@Override
	public final  void run() {

		// All later steps go through this reference, so the lists taken from it below are the
		// activity's own live objects, not copies.
		LearnActivity activity = owner.activity;

		ArrayList<WordLocalBean> wordLocalBeans = activity.wordLocalList;
		// Picture entries built from wordLocalList; the list is handed to wordPicBean, whose data
		// later feeds card selection.
		List<DataEntity> localWordPicBeans = new ArrayList<>();
		// Words already turned into entries. A repeated word is skipped, so the first bean with an
		// image for that word wins.
		List<String> mLocalWordStrings = new ArrayList<>();
		for (int j = 0; j < wordLocalBeans.size(); j++) {
			// Beans with a null or empty image get no entry but still reach the multiTranWords
			// check below.
			if (!TextUtils.isEmpty(wordLocalBeans.get(j).getImage())) {
				if(mLocalWordStrings.contains(wordLocalBeans.get(j).getWord())) continue;
				mLocalWordStrings.add(wordLocalBeans.get(j).getWord());
				DataEntity dataEntity = new DataEntity();
				dataEntity.setWord(wordLocalBeans.get(j).getWord());
				dataEntity.setImage(wordLocalBeans.get(j).getImage());
				dataEntity.setImage_oss(wordLocalBeans.get(j).getImage_oss());
				dataEntity.setMulti_tran(wordLocalBeans.get(j).getMulti_tran());
				// The translation at translationIndex is used only when multi_tran exists and has
				// that index; otherwise the bean's own tran is the source. Either way only the
				// text before the first comma is kept: "n. cat, kitty" becomes "n. cat", while
				// text with no comma is stored whole.
				if (wordLocalBeans.get(j).getMulti_tran() != null && activity.translationIndex < wordLocalBeans.get(j).getMulti_tran().size()) {
					String[] strings = wordLocalBeans.get(j).getMulti_tran().get(activity.translationIndex).getTran().split(",");
					if (strings.length > 1) {
						dataEntity.setTran(strings[0]);
					} else {
						dataEntity.setTran(wordLocalBeans.get(j).getMulti_tran().get(activity.translationIndex).getTran());
					}
				} else {
					String[] strings = wordLocalBeans.get(j).getTran().split(",");
					if (strings.length > 1) {
						dataEntity.setTran(strings[0]);
					} else {
						dataEntity.setTran(wordLocalBeans.get(j).getTran());
					}
				}
				localWordPicBeans.add(dataEntity);
			}
			// This runs for every word, including those without an image, but only when language
			// is "en".
			if(activity.language.equals("en")) {
				// Precedence groups this as A || (B && C). A non-empty definition alone qualifies,
				// and a null definition counts too, because TextUtils.equals(null, "") is false.
				// Otherwise the chosen translation must exist, have country code en and carry
				// non-empty text. The null and bounds checks short-circuit before that
				// translation's getTran is read.
				if (!TextUtils.equals(wordLocalBeans.get(j).getDefinition(), "")
						|| (wordLocalBeans.get(j).getMulti_tran() != null && activity.translationIndex < wordLocalBeans.get(j).getMulti_tran().size() && wordLocalBeans.get(j).getMulti_tran().get(activity.translationIndex).getCountry_code().equals("en"))
						&& !wordLocalBeans.get(j).getMulti_tran().get(activity.translationIndex).getTran().equals("")) {
					// No duplicate check is made, so a word listed twice in wordLocalList is added
					// twice.
					activity.multiTranWords.add(wordLocalBeans.get(j));
				}
			}
		}

		// Pads the entry list when fewer than four words carried images. With one entry, the four
		// built-in ones are appended and five result; they are added without checking for words
		// already present.
		if (localWordPicBeans.size() < 4) {
			//补单词图片逻辑
			localWordPicBeans.add(new DataEntity("https://cdn.example/wordapp/uploads/engword_image/American.png", "American", "n. \u7f8e\u56fd\u4eba; \u7f8e\u6d32\u4eba\nadj. \u7f8e\u56fd\u7684; \u7f8e\u6d32\u7684", "edu/img/word/1lc4QWjYWml.png", JsonParser.parseMultiTran("[{\"country_code\":\"zh-CN\",\"tran\":\"n. \u7f8e\u56fd\u4eba; \u7f8e\u6d32\u4eba\\nadj. \u7f8e\u56fd\u7684; \u7f8e\u6d32\u7684\"},{\"country_code\":\"ja\",\"tran\":\"n. \u30a2\u30e1\u30ea\u30ab\u30f3; \u7c73\u56fd\u4eba; \u30a2\u30e1\u30ea\u30ab\u4eba\\nadj. \u30a2\u30e1\u30ea\u30ab\u30f3\u306e\"},{\"country_code\":\"ru\",\"tran\":\"adj. \u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u0441\u043a\u0438\u0439\\nn. \u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u0435\u0446; \u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u043a\u0430\"},{\"country_code\":\"de\",\"tran\":\"adj. amerikanisch\\nn. Amerikaner; Amerikanerin\"},{\"country_code\":\"fr\",\"tran\":\"adj. am\u00e9ricain\\nn. Am\u00e9ricain\"},{\"country_code\":\"ko\",\"tran\":\"n. \ubbf8\uad6d \uc0ac\ub78c; \uc544\uba54\ub9ac\uce74 \uc0ac\ub78c\\nadj. \uc544\uba54\ub9ac\uce74\uc758\"},{\"country_code\":\"bn\",\"tran\":\"adj. \u09ae\u09be\u09b0\u09cd\u0995\u09bf\u09a8; \u09ae\u09be\u09b0\u09cd\u0995\u09bf\u09a8\u09c0; \u0986\u09ae\u09c7\u09b0\u09bf\u0995\u09bf\u0995; \u0986\u09ae\u09c7\u09b0\u09bf\u0995\u09be-\u09ae\u09b9\u09be\u09a6\u09c7\u09b6\u09c0\u09af\u09bc\\nn. \u09ae\u09be\u09b0\u09cd\u0995\u09bf\u09a8; \u0986\u09ae\u09c7\u09b0\u09bf\u0995\u09be\u09b0 \u0985\u09a7\u09bf\u09ac\u09be\u09b8\u09c0; \u0986\u09ae\u09c7\u09b0\u09bf\u0995\u09be\u09b0 \u09b2\u09c7\u09be\u0995\\n \u0986\u09ae\u09c7\u09b0\u09bf\u0995\u09be \u09ae\u09b9\u09be\u09a6\u09c7\u09b6; \u09ae\u09be\u09b0\u09cd\u0995\u09bf\u09a8 \u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u09b7\u09cd\u099f\u09cd\u09b0\u09c7\u09b0 \u09a8\u09be\u0997\u09b0\u09bf\u0995\"},{\"country_code\":\"pt\",\"tran\":\"adj. americano\\nn. americano; americana\"},{\"country_code\":\"ar\",\"tran\":\"n. \u0627\u0644\u0623\u0645\u064a\u0631\u0643\u064a\\nadj. \u0623\u0645\u0631\u064a\u0643\u064a; \u0647\u0646\u062f\u064a \u0623\u062d\u0645\u0631 \u0645\u0646 \u0623\u0645\u064a\u0631\u0643\u0629 \u0627\u0644\u062c\u0646\u0648\u0628\u064a\u0629\"},{\"country_code\":\"hi\",\"tran\":\"n. \u0905\u092e\u0947\u0930\u093f\u0915\u0928\\nadj. \u0905\u092e\u0947\u0930\u093f\u0915\u093e \u0926\u0947\u0936\u0927\u093e\u0938\u0940; \u0905\u092e\u0947\u0930\u093f\u0915\u093e \u0926\u0947\u0936 \u0915\u093e\"},{\"country_code\":\"es\",\"tran\":\"adj. americano; norteamericano\\nn. americano; norteamericano\"},{\"country_code\":\"en\",\"tran\":\"n.\\n1. a citizen of the United States\\n2. a person born or living in North or South America\\n\\nadj.\\n1. of or relating to the United States or its citizens\\n2. of or relating to North or South America or their residents\"}]")));
			localWordPicBeans.add(new DataEntity("https://cdn.example/wordapp/uploads/engword_image/a.png", "a", "art. \u4e00\u4e2a; \u4e00", "edu/img/word/QY.png", JsonParser.parseMultiTran("[{\"country_code\":\"zh-CN\",\"tran\":\"art. \u4e00\u4e2a; \u4e00\"},{\"country_code\":\"ja\",\"tran\":\"art. \u3042\u308b; \u4e0d\u5b9a\u51a0\u8a5e; \u4e00\u3064\u306e\"},{\"country_code\":\"ru\",\"tran\":\"art. \u043e\u0434\u0438\u043d; \u043d\u0435\u043a\u0438\u0439; \u043a\u0430\u0436\u0434\u044b\u0439; \u0442\u0430\u043a\u043e\u0439 \u0436\u0435; \u043d\u0435\u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043d\u044b\u0439 \u0430\u0440\u0442\u0438\u043a\u043b\u044c\\nn. \u0432\u044b\u0441\u0448\u0430\u044f \u043e\u0442\u043c\u0435\u0442\u043a\u0430; \u043a\u0440\u0443\u0433\u043b\u043e\u0435 \u043e\u0442\u043b\u0438\u0447\u043d\u043e\\nabbr. \u0432\u043e\u0437\u0440\u0430\u0441\u0442; \u0430\u043a\u0440; \u043f\u043e\u043f\u043e\u043b\u0443\u0434\u043d\u0438\"},{\"country_code\":\"de\",\"tran\":\"art. ein; eine\"},{\"country_code\":\"fr\",\"tran\":\"art. un; une\"},{\"country_code\":\"ko\",\"tran\":\"art. \uc790\ud615\uc758 \uac83\"},{\"country_code\":\"bn\",\"tran\":\"art. \u098f\u0995\u099f\u09bf; \u098f\u0995\u099f\u09be; \u0995\u09c7\u09be\u09a8 \u098f\u0995\u099c\u09a8\"},{\"country_code\":\"pt\",\"tran\":\"adj. um; uma\\nart. um; uma; um s\u00f3; \u00fanico; s\u00f3\"},{\"country_code\":\"ar\",\"tran\":\"art. \u0623\u062f\u0627\u0629 \u062a\u0639\u0631\u064a\u0641 \u0625\u0646\u062c\u0644\u064a\u0632\u064a\u0629 \u063a\u064a\u0631\"},{\"country_code\":\"hi\",\"tran\":\"art. \u090f\u0915; \u0915\u094b\u0908; \u092a\u094d\u0930\u0924\u093f; \u0905\u0915\u0947\u0932\u093e\\n \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940 \u0935\u0930\u094d\u0923\u092e\u093e\u0932\u093e \u0915\u093e \u092a\u0939\u0932\u093e \u0935\u0930\u094d\u0923; \u0936\u094d\u0930\u0941\u0924\u093f \u0914\u0930 \u0909\u0938\u0915\u0947 \u0938\u093e\u0925 \u0915\u093e \u0938\u0930\u0917\u092e; \u092a\u0939\u0932\u093e \u0915\u0932\u094d\u092a\u093f\u0924 \u0935\u094d\u092f\u0915\u094d\u0924\u093f; \u092a\u0939\u0932\u0940 \u0915\u0932\u094d\u092a\u093f\u0924 \u0935\u0938\u094d\u0924\u0941\"},{\"country_code\":\"es\",\"tran\":\"art. un; una; un cierto; una cierta; el mismo\"},{\"country_code\":\"en\",\"tran\":\"n.\\n1. the first letter of the English alphabet\\n2. a grade that shows a student's work is excellent\\n3. a musical note referred to by the letter A\\n\\nindefinite article\\n1. someone or something being mentioned for the first time\\n2. the same\\n3. any entry 1 sense 1\\n\\nprefix\\n1. on in at\\n2. in (such) a state, condition, or manner\\n3. in the act or process of\"}]")));
			localWordPicBeans.add(new DataEntity("https://cdn.example/wordapp/uploads/engword_image/work.png", "work", "v. \u5de5\u4f5c; \u505a\u5de5; \u505a\u4e8b; \u529e\u4e8b; \u6d3b\nn. \u5de5\u4f5c; \u52b3\u52a8; \u4f5c\u4e1a; \u5de5; \u4f5c", "edu/img/word/d29yaw.png", JsonParser.parseMultiTran("[{\"country_code\":\"zh-CN\",\"tran\":\"v. \u5de5\u4f5c; \u505a\u5de5; \u505a\u4e8b; \u529e\u4e8b; \u6d3b\\nn. \u5de5\u4f5c; \u52b3\u52a8; \u4f5c\u4e1a; \u5de5; \u4f5c\"},{\"country_code\":\"ja\",\"tran\":\"n. \u4f5c\u696d; \u4ed5\u4e8b; \u4f5c\u54c1; \u696d\u52d9; \u52b4\u50cd\\nv. \u50cd\u304f; \u52d5\u304f; \u52e4\u3081\u308b; \u52d9\u3081\u308b; \u7a3c\u3052\u308b\"},{\"country_code\":\"ru\",\"tran\":\"v. \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c; \u0442\u0440\u0443\u0434\u0438\u0442\u044c\u0441\u044f; \u0434\u0435\u0439\u0441\u0442\u0432\u043e\u0432\u0430\u0442\u044c; \u0437\u0430\u043d\u0438\u043c\u0430\u0442\u044c\u0441\u044f; \u043f\u043e\u0442\u0440\u0443\u0434\u0438\u0442\u044c\u0441\u044f\\nn. \u0440\u0430\u0431\u043e\u0442\u0430; \u0442\u0440\u0443\u0434; \u043f\u0440\u043e\u0438\u0437\u0432\u0435\u0434\u0435\u043d\u0438\u0435; \u0434\u0435\u043b\u043e; \u0434\u0435\u043b\u0430\"},{\"country_code\":\"de\",\"tran\":\"v. arbeiten; funktionieren; wirken; bearbeiten; laufen\\nn. Arbeit; Werk; T\u00e4tigkeit; Wirken; Aufgabe\"},{\"country_code\":\"fr\",\"tran\":\"n. travail; \u0153uvre; profession; ouvrage; emploi\\nv. travailler; faire; marcher; exploiter; bosser\"},{\"country_code\":\"ko\",\"tran\":\"n. \uc791\uc5c5; \uc77c; \uc791\ud488; \uc5c5\ubb34; \uacf5\uc0ac\\nv. \uc77c\ud558\ub2e4; \ub9cc\ub4e4\ub2e4; \ubd80\ub9ac\ub2e4; \ub5a0\uc11c \ub9cc\ub4e4\ub2e4; \uc0dd\uae30\uac8c \ud558\ub2e4\"},{\"country_code\":\"bn\",\"tran\":\"n. \u0995\u09be\u099c; \u099a\u09be\u0995\u09b0\u09c0; \u0995\u09b0\u09cd\u09ae; \u0995\u09be\u09b0\u09cd\u09af; \u099a\u09be\u0995\u09b0\u09bf\\nv. \u0995\u09be\u099c \u0995\u09b0\u09be; \u09aa\u09b0\u09bf\u09b6\u09cd\u09b0\u09ae \u0995\u09b0\u09be; \u099a\u09b2\u09be; \u0996\u09be\u099f\u09be; \u099a\u09be\u0995\u09b0\u09bf \u0995\u09b0\u09be\\n \u09ab\u09b2; \u09b6\u09be\u09b0\u09c0\u09b0\u09bf\u0995 \u09ac\u09be \u09ae\u09be\u09a8\u09b8\u09bf\u0995 \u09aa\u09b0\u09bf\u09b6\u09cd\u09b0\u09ae; \u099a\u09c7\u09b7\u09cd\u099f\u09be; \u09af\u09be\u09b9\u09be \u0995\u09b0\u09be \u09b9\u0987\u09df\u09be\u099b\u09c7; \u09aa\u09b0\u09bf\u09b6\u09cd\u09b0\u09ae\u09c7\u09b0 \u09ab\u09b2\"},{\"country_code\":\"pt\",\"tran\":\"n. trabalho; obra; emprego; atividade; esfor\u00e7o\\nv. trabalhar; funcionar\"},{\"country_code\":\"ar\",\"tran\":\"n. \u0639\u0645\u0644; \u0645\u0647\u0645\u0629; \u0634\u063a\u0644; \u0645\u0647\u0646\u0629; \u0643\u062a\u0627\u0628\\nv. \u0639\u0645\u0644; \u0634\u063a\u0644; \u0641\u0639\u0644; \u0627\u0634\u062a\u063a\u0644; \u062d\u0648\u0644\\nadj. \u0646\u0633\u062a\u062e\u062f\u0645 \u0641\u064a \u0627\u0644\u0639\u0645\u0644\"},{\"country_code\":\"hi\",\"tran\":\" \u0915\u093e\u092e; \u0915\u093e\u0930\u094d\u092f; \u0915\u0930\u094d\u092e; \u0928\u093f\u0930\u094d\u092e\u093e\u0923\\nv. \u0915\u093e\u092e \u0915\u0930\u0928\u093e; \u091a\u0932\u093e\u0928\u093e; \u091a\u093e\u0932\u0942 \u0915\u0930\u0928\u093e; \u0922\u093e\u0932\u0928\u093e; \u092c\u0928\u093e\u0928\u093e\\nn. \u0915\u0943\u0924\u093f; \u0915\u0943\u0924\u094d\u092f; \u091a\u0947\u0937\u094d\u091f\u093e\"},{\"country_code\":\"es\",\"tran\":\"n. trabajo; obra; labor; empleo; ocupaci\u00f3n\\nv. trabajar; funcionar; hacer; obrar; operar\"},{\"country_code\":\"en\",\"tran\":\"n.\\n1. the use of a person's physical or mental strength or ability in order to get something done or get some desired result\\n2. occupation sense 1, employment\\n3. the place where someone works\\n\\nv.\\n1. to do something that involves physical or mental effort especially for money or because of a need instead of for pleasure labor or cause to labor\\n2. to have a job\\n3. to perform or act or to cause to act as planned operate\"}]")));
			localWordPicBeans.add(new DataEntity("https://cdn.example/wordapp/uploads/engword_image/year.png", "year", "n. \u5e74; \u5e74\u9593; \u5e74\u5ea6; \u66a6\u6570", "edu/img/word/eWVhcg.png", JsonParser.parseMultiTran("[{\"country_code\":\"zh-CN\",\"tran\":\"n. \u5e74; \u5e74\u5ea6; \u5c81; \u5e74\u5934; \u6625\u79cb\"},{\"country_code\":\"ja\",\"tran\":\"n. \u5e74; \u5e74\u9593; \u5e74\u5ea6; \u66a6\u6570\"},{\"country_code\":\"ru\",\"tran\":\"n. \u0433\u043e\u0434; \u0433\u043e\u0434\u044b; \u0432\u043e\u0437\u0440\u0430\u0441\u0442\"},{\"country_code\":\"de\",\"tran\":\"n. Jahr; Jahrgang; Schuljahr\"},{\"country_code\":\"fr\",\"tran\":\"n. ann\u00e9e; an\"},{\"country_code\":\"ko\",\"tran\":\"n. \ub144; \ud574; \uc5f0\ub3c4; \uc5f0; \uc2dc\ub300\"},{\"country_code\":\"bn\",\"tran\":\"n. \u09ac\u099b\u09b0; \u09ac\u09b0\u09cd\u09b7; \u09ac\u09a4\u09cd\u09b8\u09b0; \u09b8\u09a8; \u098f\u0995 \u09ac\u09a4\u09cd\u09b8\u09b0\\n \u09b8\u09cc\u09b0\u09ac\u09b0\u09cd\u09b7; \u09a6\u09c0\u09b0\u09cd\u0998\u0995\u09be\u09b2\"},{\"country_code\":\"pt\",\"tran\":\"n. ano\"},{\"country_code\":\"ar\",\"tran\":\"n. \u0633\u0646\u0629; \u0639\u0627\u0645; \u062d\u0648\u0644 \u0633\u0646\u0629; \u062d\u0648\u0644; \u0643\u0647\u0648\u0644\u0629\"},{\"country_code\":\"hi\",\"tran\":\"n. \u0935\u0930\u094d\u0937; \u0938\u093e\u0932; \u092c\u0930\u0938\"},{\"country_code\":\"es\",\"tran\":\"n. a\u00f1o; curso; edad; promoci\u00f3n; infancia\"},{\"country_code\":\"en\",\"tran\":\"n.\\n1. the period of about 365\u00b9/\u2084 days required for the earth to make one complete trip around the sun\\n2. a period of 365 days or in leap year 366 days beginning January 1\\n3. a fixed period of time\"}]")));
		}
		// From here on, entries are read back through wordPicBean.getData() rather than the local
		// list.
		activity.wordPicBean.setData(localWordPicBeans);
		// Shown while the cards are chosen and hidden again at the end of run.
		activity.loadingPage.setVisibility(View.VISIBLE);
		ArrayList<DataEntity> datasList = new ArrayList<>();
		// Upper bound for the random index below. It is read once, so it has to match the data
		// that the draws index into.
		int size = activity.wordPicBean.getData().size();
        String[] list = new String[0];
        // The list stays empty when the wordPicture folder under the app's files directory is
        // missing or is not a directory, which sends control to the random branch.
        File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "wordPicture");
        if (file.isDirectory()) {
            list = file.list();
        }
		List<LocalWordBook> localWordBooks = new ArrayList<>();
		// Copied so that removing duplicates leaves the activity's own localWordList unchanged.
		localWordBooks.addAll(activity.localWordList);
		//集合去重
		for (int i = 0; i < localWordBooks.size() - 1; i++) {
			// Walking j downward means removals never shift indices still to be visited, and the
			// first occurrence of each word survives. Example: a, b, a, c, b becomes a, b, c after
			// the passes for i = 0 and i = 1.
			for (int j = localWordBooks.size() - 1; j > i; j--) {

				if (localWordBooks.get(i).getWord().equals(localWordBooks.get(j).getWord())) {

					localWordBooks.remove(j);

				}

			}

		}
		//已随机选中的图片数, 下面的补充循环沿用此计数
		int pickedCount = 0;
		// More than five cached picture files selects the cached branch. Five or fewer, including
		// none, selects random picks.
		if (list.length > 5) {
			// Every book word's picture is requested, even though the cards in this branch come
			// only from cached files.
			for (LocalWordBook localWordBook : localWordBooks) {
				//从数据库取数据
				WordLocalBean wordLocalBean = (WordLocalBean) JsonUtils.parseObject(JsonParser.decodeData(localWordBook.getData()), WordLocalBean.class, ParseOptions.DEFAULT);
				//加载图片
				activity.loadWordPicture(wordLocalBean.getImage(), wordLocalBean.getWord());

			}
            for (String name : list) {
                for (DataEntity dataEntity : activity.wordPicBean.getData()) {
                    // The last four characters of each file name are dropped before comparing with
                    // the entry's word, so apple.png matches the entry for apple. The contains
                    // check relies on DataEntity's equals and keeps an entry from being added
                    // twice.
                    if (dataEntity.getWord().equals(name.substring(0, name.length() - 4)) && !datasList.contains(dataEntity)) {
						datasList.add(dataEntity);
					}
				}
			}
		} else {
			// This loop ends after ten picks, or earlier once no entry is left that could still be
			// picked. The count is checked only after a full pass over the book, so it can
			// overshoot: with 3 book words, one pass can take it from 9 to 12.
			while (pickedCount < 10 && canPickMore(activity.wordPicBean.getData(), datasList, localWordBooks)) {
				// Each book word gets one random draw per pass. A draw counts only if its entry's
				// word differs from that book word and the entry is not already a card. With no
				// book words, canPickMore is false at once, so this branch adds no cards.
				for (LocalWordBook localWordBook : localWordBooks) {
					// A new Random is created for every draw, and the index ranges from 0 to size
					// - 1.
					int randomIndex = new Random().nextInt(size);
					//从数据库取数据
					WordLocalBean wordLocalBean = (WordLocalBean) JsonUtils.parseObject(JsonParser.decodeData(localWordBook.getData()), WordLocalBean.class, ParseOptions.DEFAULT);
					//加载图片
					activity.loadWordPicture(wordLocalBean.getImage(), wordLocalBean.getWord());

					if (!activity.wordPicBean.getData().get(randomIndex).getWord().equals(localWordBook.getWord()) && !datasList.contains(activity.wordPicBean.getData().get(randomIndex))) {
						pickedCount++;
						datasList.add(activity.wordPicBean.getData().get(randomIndex));
						// Requests the chosen card's picture in addition to the book word's
						// picture requested just before.
						activity.loadWordPicture(activity.wordPicBean.getData().get(randomIndex).getImage(), activity.wordPicBean.getData().get(randomIndex).getWord());
					}
				}
			}
		}
		// The cached-file branch gets here with pickedCount still 0. After the random branch,
		// datasList holds at least ten entries unless the pool ran out. Picks are added to the
		// entries already matched, so 3 matches plus a top-up give 13 or more cards.
		if (datasList.size() < 5) {
			// Uses the same draw rules and continues the same pickedCount. In the random branch
			// pickedCount equals the card count, so fewer than five cards there means canPickMore
			// was already false and nothing is added. Only the cached branch can gain cards here,
			// up to ten.
			while (pickedCount < 10 && canPickMore(activity.wordPicBean.getData(), datasList, localWordBooks)) {
				for (LocalWordBook localWordBook : localWordBooks) {
					int randomIndex = new Random().nextInt(size);
					//从数据库取数据
					WordLocalBean wordLocalBean = (WordLocalBean) JsonUtils.parseObject(JsonParser.decodeData(localWordBook.getData()), WordLocalBean.class, ParseOptions.DEFAULT);
					//加载图片
					activity.loadWordPicture(wordLocalBean.getImage(), wordLocalBean.getWord());

					if (!activity.wordPicBean.getData().get(randomIndex).getWord().equals(localWordBook.getWord()) && !datasList.contains(activity.wordPicBean.getData().get(randomIndex))) {
						pickedCount++;
						datasList.add(activity.wordPicBean.getData().get(randomIndex));
						activity.loadWordPicture(activity.wordPicBean.getData().get(randomIndex).getImage(), activity.wordPicBean.getData().get(randomIndex).getWord());
					}
				}
			}
		}
		// The adapter receives datasList as built, so the card order is either the cached-file
		// order or the order of the draws.
		activity.autoPlayController = new WordExerciseAdapter(activity, datasList);
		activity.recyclerCard.setAdapter(activity.autoPlayController);
		// currentPosition must also be a valid index into learnWordNames for the audio step below.
		activity.recyclerCard.scrollToPosition(activity.currentPosition);
		if (activity.autoPlayAudio) {
			// The cast expects learnWordNames to hold strings. The name is passed to
			// playPronunciation with the language code en.
			String audioFileName = (String) activity.learnWordNames.get(activity.currentPosition);
			activity.playPronunciation(activity.currentPosition, audioFileName, "en");
		}
        // Hides the loading page that was shown before card selection began.
        if(activity.loadingPage.getVisibility() == View.VISIBLE)  activity.loadingPage.setVisibility(View.GONE);
	}

	/**
	 * Returns true when some entry not yet picked has a word that differs from at least one book
	 * word, which is exactly when a random draw can still succeed. Example: data x and y, with x
	 * picked and books y, gives false; adding book z gives true, because y differs from z. Empty
	 * books or empty data always give false.
	 */
	private static boolean canPickMore(List<DataEntity> data, List<DataEntity> picked, List<LocalWordBook> books) {
		for (DataEntity entry : data) {
			if (picked.contains(entry)) continue;
			for (LocalWordBook book : books) {
				if (!entry.getWord().equals(book.getWord())) return true;
			}
		}
		return false;
	}
}
