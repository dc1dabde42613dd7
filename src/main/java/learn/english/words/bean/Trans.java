/*
 * Pairs a country code with a translation, both starting as "" rather than null; unlike
 * Multi_tranEntity it is final, is not Serializable and has no toString.
 */
package learn.english.words.bean;

import androidx.annotation.Keep;

@Keep
public final class Trans {

    private String country_code = "";

    private String tran = "";

    public final String getCountry_code() {
        return country_code;
    }

    public final String getTran() {
        return tran;
    }

    public final void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public final void setTran(String tran) {
        this.tran = tran;
    }
}
