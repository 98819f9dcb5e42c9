// Stand-in for Realm's RealmBaseAdapter, in memory, because Realm's native engine cannot run on
// this JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

/**
 * A ListView adapter over a RealmList or RealmResults. It calls notifyDataSetChanged on the main
 * thread after every commit to the database that was current when it was made.
 */
public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    protected OrderedRealmCollection<T> adapterData;

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        InMemoryDatabase database = InMemoryDatabase.current();
        if (database != null) {
            // Registered for every commit of the database and never removed, where the real
            // adapter listens only to changes of its own collection.
            database.addCommitListener(this::refreshOnMainThread);
        }
    }

    /**
     * The number of items, or 0 when there is no data or it is no longer valid.
     */
    @Override
    public int getCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return isDataValid() ? adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        this.adapterData = data;
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }

    private void refreshOnMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            notifyDataSetChanged();
        } else {
            new Handler(mainLooper).post(this::notifyDataSetChanged);
        }
    }
}
