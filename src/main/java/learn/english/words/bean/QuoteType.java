/*
 * Groups quotes into ten public lists, one per category field, with the capitalized field names as
 * they stand; each list stays null until something assigns it.
 */
package learn.english.words.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class QuoteType {
    public ArrayList<QuoteBean> Change;
    public ArrayList<QuoteBean> Happiness;
    public ArrayList<QuoteBean> Hope;
    public ArrayList<QuoteBean> Leadership;
    public ArrayList<QuoteBean> Learning;
    public ArrayList<QuoteBean> Life;
    public ArrayList<QuoteBean> Love;
    public ArrayList<QuoteBean> Short;
    public ArrayList<QuoteBean> Success;
    public ArrayList<QuoteBean> Work;
}
