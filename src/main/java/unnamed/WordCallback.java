/*
 * Bundles several unrelated callbacks whose meaning depends on how the two fields are set: a
 * long-click that moves a BottomSheetBehavior to a state, a Glide bitmap-to-bytes transcoder, a
 * Retrofit callback for a WordFragment word lookup, a bounded Object array stack and a fixed-size
 * interned string table. Each role reads target2 through a cast, so only the methods matching the
 * object given at construction can run without a ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

import learn.english.words.bean.WordBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WordCallback implements View.OnLongClickListener, ResourceTranscoder<Bitmap, byte[]>, Callback {
    /**
     * Role-dependent number: sheet state, compression quality, word id, next stack index, or the
     * 4095 bucket mask of the string table.
     */
    public int value;
    public final Object target2;

    public WordCallback(int value, Object target) {
        this.value = value;
        this.target2 = target;
    }

    public WordCallback(Object target, int value) {
        this.target2 = target;
        this.value = value;
    }

    /**
     * Case 1 makes a JPEG transcoder at quality 100, case 7 an empty 256-slot stack with value
     * left at 0, and anything else a 4096-slot string table seeded with "$ref" and fastjson's
     * default type key.
     */
    public WordCallback(int i) {
        switch (i) {
            case 1:
                this.target2 = Bitmap.CompressFormat.JPEG;
                this.value = 100;
                return;
            case 7:
                this.target2 = new Object[256];
                return;
            default:
                this.value = 4095;
                this.target2 = new String[4096];
                canonicalize("$ref", 0, 4, 1185263);
                String t = com.alibaba.fastjson.JSON.DEFAULT_TYPE_KEY;
                canonicalize(t, 0, t.length(), t.hashCode());
                return;
        }
    }

    public void push(Object entry) {
        int index = this.value;
        Object[] entries = (Object[]) target2;
        // Once value reaches the array length (256 after 256 pushes in case 7), further entries
        // are silently dropped.
        if (index < entries.length) {
            int next = index + 1;
            this.value = next;
            entries[index] = entry;
        }
    }


    public String canonicalize(String text, int offset, int length, int hash) {
        // Since value is 4095, the bucket is the low 12 bits of hash; the seeded "$ref" hash
        // 1185263 lands in bucket 1519.
        int bucket = this.value & hash;
        String[] symbols = (String[]) this.target2;
        String symbol = symbols[bucket];
        if (symbol != null) {
            if (hash == symbol.hashCode() && length == symbol.length() && text.startsWith(symbol, offset)) {
                return symbol;
            }
            // On a collision or mismatch a fresh copy of the range is returned, and the first
            // string keeps the slot.
            char[] chars = new char[length];
            text.getChars(offset, length + offset, chars, 0);
            return new String(chars);
        }
        if (length != text.length()) {
            char[] chars = new char[length];
            text.getChars(offset, length + offset, chars, 0);
            text = new String(chars);
        }
        symbols[bucket] = text.intern();
        return symbols[bucket];
    }

    @Override
    public boolean onLongClick(View v) {
        ((BottomSheetBehavior) this.target2).setState(this.value);
        return true;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress((Bitmap.CompressFormat) this.target2, this.value, stream);
        // The bitmap resource is released once its bytes are captured in the stream.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        WordFragment fragment = (WordFragment) target2;
        fragment.loadWordDetailById(value);
    }

    @Override
    public void onResponse(Call call, Response response) {
        WordFragment fragment = (WordFragment) target2;
        // 成功
        if (response.body() != null && ((WordBean) response.body()).getData() != null) {
            fragment.localWord = ((WordBean) response.body()).getData();
            fragment.handler.sendEmptyMessage(0);

            fragment.localWordBook.setId(fragment.localWord.getId());
            fragment.localWordBook.setWord(fragment.localWord.getWord());
            fragment.localWordBook.setData(JsonParser.toJson(fragment.localWord));
        }
    }
}
