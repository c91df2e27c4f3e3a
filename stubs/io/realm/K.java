// Stand-in for io.realm.RealmQuery (Realm Java), which the app names K: equalTo (String) and
// greaterThan (int) conditions over one class of the in-memory store, with findFirst and a sorted findAll.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class K<E extends G> {

    private final Class<E> type;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();

    K(Class<E> type) {
        this.type = type;
    }

    /** equalTo(field, String) */
    public K<E> a(String field, String value) {
        equalTo.put(field, value);
        return this;
    }

    /** greaterThan(field, int) */
    public K<E> a(String field, int value) {
        equalTo.put(field, value);
        return this;
    }

    /** findFirst: the first stored match, or null. */
    public E a() {
        List<E> all = matches();
        return all.isEmpty() ? null : all.get(0);
    }

    /** findAllSorted(field, order) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<E> a(final String field, O order) {
        List<E> all = matches();
        Comparator<E> byField = new Comparator<E>() {
            @Override
            public int compare(E left, E right) {
                Comparable l = (Comparable) y.get(left, field);
                Comparable r = (Comparable) y.get(right, field);
                return l == null ? (r == null ? 0 : -1) : r == null ? 1 : l.compareTo(r);
            }
        };
        Collections.sort(all, order == O.DESCENDING ? Collections.reverseOrder(byField) : byField);
        return all;
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (E object : y.<E>stored(type)) {
            boolean match = true;
            for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
                Object value = y.get(object, condition.getKey());
                Object wanted = condition.getValue();
                match &= value instanceof Number && wanted instanceof Number
                        ? ((Number) value).longValue() > ((Number) wanted).longValue()
                        : wanted == null ? value == null : wanted.equals(value);
            }
            if (match) {
                result.add(object);
            }
        }
        return result;
    }
}
