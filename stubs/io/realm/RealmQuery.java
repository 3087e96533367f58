/* Stand-in for Realm Java's RealmQuery (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the stored fields of one model class (by Java field name), all of which a row must
 * meet, and an optional order. Results hold the query and run it again after commits.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    /**
     * Matches int, long and Integer fields by numeric value; a null value matches null fields.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, fieldValue -> value == null
                ? fieldValue == null
                : fieldValue instanceof Number && ((Number) fieldValue).longValue() == value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, fieldValue -> fieldValue instanceof Number && ((Number) fieldValue).longValue() > value);
    }

    /**
     * Orders by the field's natural order, nulls first when ascending.
     */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = ModelFields.field(clazz, fieldName);
        Comparator<E> ascending = Comparator.comparing(row -> (Comparable<Object>) ModelFields.get(row, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    /**
     * The largest value of an integer field over the matching rows, as a Long; null when no row
     * matches or every value is null.
     */
    public Number max(String fieldName) {
        Field field = ModelFields.field(clazz, fieldName);
        Long max = null;
        for (E row : run()) {
            Object value = ModelFields.get(row, field);
            if (value != null && (max == null || ((Number) value).longValue() > max)) {
                max = ((Number) value).longValue();
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, this);
        results.load();
        return results;
    }

    /**
     * Results that are empty and not loaded until the main looper runs the query; then their
     * listeners are called once, so listeners added right after this call hear of it.
     */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm, this);
        new Handler(Looper.getMainLooper()).post(results::loadAsync);
        return results;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /**
     * The matching stored objects, in order.
     */
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.store.rows(clazz)) {
            if (matches(row)) {
                rows.add(clazz.cast(row));
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    private boolean matches(RealmModel row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = ModelFields.field(clazz, fieldName);
        conditions.add(row -> test.test(ModelFields.get(row, field)));
        return this;
    }
}
