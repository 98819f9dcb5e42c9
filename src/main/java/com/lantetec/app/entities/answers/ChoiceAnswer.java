/*
 * A Realm entity that holds only a choice id as its primary key. MultipleChoiceAnswer keeps a list
 * of these, builds one from each string in its "choices" array, and serializes each back to its
 * bare id.
 */
package com.lantetec.app.entities.answers;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_lantetec_app_entities_answers_ChoiceAnswerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChoiceAnswer extends RealmObject
        implements com_lantetec_app_entities_answers_ChoiceAnswerRealmProxyInterface {

    public static final String ID = "_id";

    @PrimaryKey
    String id;

    public String getId() {
        return realmGet$_id();
    }

    public void setId(String id) {
        realmSet$_id(id);
    }

    public ChoiceAnswer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the id when the object is built, after the proxy context is injected, as the
     * choices-array parsing needs.
     */
    public ChoiceAnswer(String choiceId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id(choiceId);
    }

    @Override
    public String realmGet$_id() {
        return id;
    }

    @Override
    public void realmSet$_id(String id) {
        this.id = id;
    }

}
