package com.base.scenic.activity.more.utils;

import android.content.Context;

import com.base.scenic.activity.more.entitys.TravelEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Reads the travel lists that ship in the app's assets. */
public final class JsonParserUtils {
    private JsonParserUtils() {
    }

    /** The list held by the asset file fileName (a JSON array of articles). */
    public static List<TravelEntity> parseTravelList(Context context, String fileName) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<TravelEntity>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("asset " + fileName, e);
        }
    }
}
