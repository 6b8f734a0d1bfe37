// Stand-in for Cloud Firestore's Query, since firebase-firestore is not served here: equality
// filters, ordering and a limit, applied to one in-memory collection. Each call returns a new Query.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final Map<String, Map<String, Object>> documents;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(Map<String, Map<String, Object>> documents, List<Object[]> filters, List<Object[]> orders,
            long limit) {
        this.documents = documents;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> newFilters = new ArrayList<>(filters);
        newFilters.add(new Object[] {field, value});
        return new Query(documents, newFilters, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> newOrders = new ArrayList<>(orders);
        newOrders.add(new Object[] {field, direction});
        return new Query(documents, filters, newOrders, limit);
    }

    public Query limit(long limit) {
        return new Query(documents, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                if (matches(entry.getValue())) {
                    matches.add(new DocumentSnapshot(entry.getKey(), entry.getValue()));
                }
            }
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            // Sorting by the last order first, then stably by each earlier one, gives the earlier
            // orders precedence.
            String field = (String) orders.get(i)[0];
            Comparator<DocumentSnapshot> comparator = Comparator.comparing(
                    document -> fieldValue(document, field));
            if (orders.get(i)[1] == Direction.DESCENDING) {
                comparator = comparator.reversed();
            }
            matches.sort(comparator);
        }
        if (limit >= 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return Tasks.forResult(new QuerySnapshot(Collections.unmodifiableList(matches)));
    }

    /**
     * A document matches when every filter's value equals the stored one and every ordered field
     * is present, as a document lacking an ordered field is left out of the results.
     */
    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            if (!data.containsKey(filter[0]) || !Objects.equals(data.get(filter[0]), filter[1])) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (data.get(order[0]) == null) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> fieldValue(DocumentSnapshot document, String field) {
        return (Comparable<Object>) document.data.get(field);
    }
}
