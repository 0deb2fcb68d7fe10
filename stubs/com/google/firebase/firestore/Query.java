// Part of the in-memory Firestore stand-in (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String orderField;
    private Direction direction;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(db, path);
        query.fields.addAll(fields);
        query.values.addAll(values);
        query.orderField = orderField;
        query.direction = direction;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.fields.add(field);
        query.values.add(value);
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    /** The documents directly in this collection that match every filter, by id unless ordered. */
    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.answer(new Callable<QuerySnapshot>() {
            @Override
            public QuerySnapshot call() {
                List<DocumentSnapshot> result = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> entry : db.documents.entrySet()) {
                    String id = entry.getKey().substring(entry.getKey().lastIndexOf('/') + 1);
                    if (!entry.getKey().equals(path + "/" + id) || !matches(entry.getValue())) {
                        continue;
                    }
                    result.add(new DocumentSnapshot(id, FirebaseFirestore.copy(entry.getValue())));
                }
                if (orderField != null) {
                    Collections.sort(result, new Comparator<DocumentSnapshot>() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                            Comparable<Object> x = (Comparable<Object>) a.data.get(orderField);
                            Object y = b.data.get(orderField);
                            // Documents without the order field are kept here and come first when
                            // ascending, whereas Firestore leaves out documents that lack the
                            // orderBy field.
                            int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                            return direction == Direction.DESCENDING ? -order : order;
                        }
                    });
                }
                return new QuerySnapshot(result);
            }
        });
    }

    private boolean matches(Map<String, Object> data) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = data.get(fields.get(i));
            // This compares with equals, so an Integer 1 does not match a stored Double 1.0,
            // whereas Firestore compares numbers by value.
            if (value == null || !value.equals(values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
