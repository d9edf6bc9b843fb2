/**
 * Stand-in for Realm's query results: a snapshot list of the matching stored objects.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * add works on this plain list, whereas Realm's results throw UnsupportedOperationException on it.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> objects) {
        super(objects);
    }

    /** The highest value of the numeric field, or null when there are no results. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : this) {
            Number value = (Number) RealmQuery.value(object, fieldName);
            if (max == null || value.doubleValue() > max.doubleValue()) max = value;
        }
        return max;
    }
}
