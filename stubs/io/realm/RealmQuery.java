// Stand-in for io.realm.RealmQuery (Realm Java): equalTo (String) and greaterThan (int)
// conditions over one class of the in-memory store, with findFirst and a sorted findAll.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> type;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> type) {
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.put(field, value);
        return this;
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        conditions.put(field, value);
        return this;
    }

    /** The first stored match, or null. */
    public E findFirst() {
        List<E> all = matches();
        return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<E> findAllSorted(final String field, Sort order) {
        List<E> all = matches();
        Comparator<E> byField = new Comparator<E>() {
            @Override
            public int compare(E left, E right) {
                Comparable l = (Comparable) Realm.get(left, field);
                Comparable r = (Comparable) Realm.get(right, field);
                return l == null ? (r == null ? 0 : -1) : r == null ? 1 : l.compareTo(r);
            }
        };
        Collections.sort(all, order == Sort.DESCENDING ? Collections.reverseOrder(byField) : byField);
        return all;
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (E object : Realm.<E>stored(type)) {
            boolean match = true;
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                Object value = Realm.get(object, condition.getKey());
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
