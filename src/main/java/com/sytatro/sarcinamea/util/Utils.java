/*
 * Holds static helpers for converting bitmaps to and from Base64 text in PNG form, plus a fixed
 * table from title strings to drawable resource ids.
 */
package com.sytatro.sarcinamea.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.sytatro.sarcinamea.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Any exception, such as invalid Base64, gives null, and bytes that decode but are not an
     * image also give null from decodeByteArray.
     */
    public static Bitmap stringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and transparency is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Builds a new map on each call. Lookups need the exact title text, diacritics and trailing
     * punctuation included, and an unknown title returns null.
     */
    public static Map<String, Integer> createMap()
    {
        Map<String, Integer> map =  new HashMap<String, Integer>();
        map.put("Copilul meu este în siguranţă dacă…?", R.drawable.copilul_meu_este_in_siguranta_daca);
        map.put("Ghidul sarcinii la început", R.drawable.ghidul_sarcinii_de_la_inceput);
        map.put("Sarcina sănătoasă", R.drawable.sarcina_sanatoasa);
        map.put("Îngrijirea în sarcină", R.drawable.ingrijirea_in_sarcina);
        map.put("Simptome şi disconfort", R.drawable.simptome_si_disconfort);
        map.put("Probleme în sarcină", R.drawable.probleme_in_sarcina);
        map.put("După naştere", R.drawable.dupa_nastere);
        map.put("Naşterea", R.drawable.nasterea);
        map.put("Dezvoltarea copilului săptămână de săptămână", R.drawable.dezvoltarea_copilului_saptamana_cu_saptamana);
        return map;
    }

}
