/*
 * A single stateless instance that looks up a stored Content by id in the default Realm.
 */
package com.lantetec.app.util;

import com.lantetec.app.entities.Content;

import io.realm.Realm;

/**
 * Reads stored content by its id for views that only know a media id.
 */
public class LanteTecRealm {

    /**
     * Created eagerly; it holds no state, so every caller shares the one instance.
     */
    private static final LanteTecRealm instance = new LanteTecRealm();

    public static LanteTecRealm getInstance() {
        return instance;
    }

    /**
     * Returns null when no content is stored under that id.
     */
    public Content getContent(String mediaId) {
        Realm realm = Realm.getDefaultInstance();
        Content content = realm.where(Content.class).equalTo(Content.ID, mediaId).findFirst();
        realm.close();
        return content;
    }
}
