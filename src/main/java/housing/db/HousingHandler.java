/*
 * Process-wide holder for one IHousingDB. getDb builds it lazily from the Hibernate configuration
 * unless setDb supplied another store first. The session factory built by init is kept so that
 * close can release it. With an injected store, no factory exists and close does nothing.
 */
package housing.db;

import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * This class define a singleton for facilitate transactions.
 */
public class HousingHandler {
    private static IHousingDB db;
    private static SessionFactory sessionFactory;

    /**
     * Attribute a database.
     */
    public static void setDb(IHousingDB d) {
        db = d;
    }

    /**
     * Return a database.
     */
    public static IHousingDB getDb() {
        // The first caller pays the cost of building the session factory, and later callers reuse
        // the same store.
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

        Configuration configuration = null;
        StandardServiceRegistry registry = null;
        try {
            configuration = new Configuration().configure();
            registry = new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build();
        } catch (Throwable ex) {
            // The registry may still be null if configure itself failed, so it is destroyed only
            // when it was built. This keeps a failed start from leaking its services before the
            // error is rethrown.
            if (registry != null) {
                StandardServiceRegistryBuilder.destroy(registry);
            }
            throw ex;
        }
        // This step is outside the try, so a failure here propagates without destroying the
        // registry.
        sessionFactory = configuration.buildSessionFactory(registry);
        db = new HousingHibernateSQL(sessionFactory);
    }
}
