/*
 * Pairs a country code with a translation string in a serializable bean; toString prints both,
 * e.g. country_code a and tran b give Multi_tranEntity{country_code:'a', tran:'b'}.
 */
package learn.english.words.bean;

import java.io.Serializable;

public class Multi_tranEntity implements Serializable {
    private String country_code;
    private String tran;

    public String getCountry_code() {
        return country_code;
    }

    public String getTran() {
        return tran;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    @Override
    public String toString() {
        return "Multi_tranEntity{" +
                "country_code:'" + country_code + '\'' + ", " +
                "tran:'" + tran + '\'' +
                '}';
    }
}
