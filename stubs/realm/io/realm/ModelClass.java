// Part of the in-memory stand-in for Realm (Realm's native engine cannot run on this JVM): what
// reflection tells about one model class. Not a Realm class.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored fields, the primary key and the Realm field names of a model class.
 *
 * The stored fields are the declared instance fields of the class and its superclasses up to, but
 * not including, RealmObject, leaving out static, transient and @Ignore fields. They are what a
 * copy into the database copies.
 *
 * A Realm field name (as used in queries and sorts) is read through the model's
 * realmGet$name() method when it has one, since that is how the models map Realm names to Java
 * fields (Content's Java field objectId is the Realm field _id). Otherwise it is the stored field
 * of that name.
 */
final class ModelClass {
    private static final Map<Class<?>, ModelClass> cache = new HashMap<>();

    private final Class<?> type;
    private final List<Field> fields = new ArrayList<>();
    private Field primaryKey;
    private final Map<String, Member> readers = new HashMap<>();

    static synchronized ModelClass of(Class<?> type) {
        ModelClass model = cache.get(type);
        if (model == null) {
            model = new ModelClass(type);
            cache.put(type, model);
        }
        return model;
    }

    /**
     * Reads a Realm field path such as "type" or "currentAttempt._id" from an object. A null link
     * on the way gives null.
     */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = of(value.getClass()).read(value, name);
        }
        return value;
    }

    /**
     * Throws IllegalArgumentException unless every name in the path is a field of the class the
     * path has reached.
     */
    static void checkPath(Class<?> type, String path) {
        for (String name : path.split("\\.")) {
            type = of(type).typeOf(name);
        }
    }

    private ModelClass(Class<?> type) {
        this.type = type;
        // Fields of superclasses below RealmObject are collected as well, although the real Realm
        // does not accept model classes that extend another model class.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    // With more than one @PrimaryKey field the one found last is kept; the real
                    // Realm's annotation processor rejects such a class.
                    primaryKey = field;
                }
            }
        }
    }

    List<Field> fields() {
        return Collections.unmodifiableList(fields);
    }

    boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    Object primaryKeyOf(Object object) {
        return get(primaryKey, object);
    }

    Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName() + " of " + type.getName(), e);
        }
    }

    void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + field.getName() + " of " + type.getName(), e);
        }
    }

    /**
     * A new object of the class, made with its no-argument constructor.
     */
    RealmObject newInstance() {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create an object of " + type.getName()
                    + " with its no-argument constructor", e);
        }
    }

    /**
     * Reads the Realm field of that name from an object of this class.
     */
    Object read(Object object, String name) {
        Member reader = reader(name);
        try {
            if (reader instanceof Method) {
                return ((Method) reader).invoke(object);
            }
            return ((Field) reader).get(object);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RealmException("Cannot read field '" + name + "' of " + type.getName(), e);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field '" + name + "' of " + type.getName(), e);
        }
    }

    private Class<?> typeOf(String name) {
        Member reader = reader(name);
        if (reader instanceof Method) {
            return ((Method) reader).getReturnType();
        }
        return ((Field) reader).getType();
    }

    private synchronized Member reader(String name) {
        Member reader = readers.get(name);
        if (reader == null) {
            reader = findGetter(name);
            if (reader == null) {
                reader = findField(name);
            }
            if (reader == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name
                        + "' does not refer to a field of class " + type.getSimpleName() + ".");
            }
            readers.put(name, reader);
        }
        return reader;
    }

    private Method findGetter(String name) {
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("realmGet$" + name);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private Field findField(String name) {
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }
}
