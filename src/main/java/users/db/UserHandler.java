/*
 * Keeps one static session factory and one UserHibernateSQL built on it, shared by the whole
 * program. getDb builds both lazily through init on first use. init can also be called directly to
 * replace the pair. close shuts the current factory but leaves db set, so a fresh one needs
 * another init.
 */
package users.db;

import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * This class define a singleton for facilitate transactions on users.
 */
public class UserHandler {
    private static UserHibernateSQL db;
    private static SessionFactory sessionFactory;

    /**
     * Return a database, started on first use.
     */
    public static UserHibernateSQL getDb() {
        if (db == null) init();
        return db;
    }

    /**
     * Close a factory.
     */
    public static void close() {
        if (sessionFactory != null) {
            sessionFactory.close();
        }
    }

    /**
     * Initialize a factory.
     */
    public static void init() {
        // configure() with no argument reads hibernate.cfg.xml from the classpath. Each call
        // builds a new factory and a new db, replacing the previous pair.
        Configuration configuration = new Configuration().configure();
        StandardServiceRegistry registry = new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build();
        sessionFactory = configuration.buildSessionFactory(registry);
        db = new UserHibernateSQL(sessionFactory);
    }
}
