/*
 * Hibernate-backed store that takes its SessionFactory from the constructor. Each method opens a
 * short-lived session of its own. The write methods wrap their single operation in a transaction,
 * while reads run without one. Every method closes its session before returning, so the objects it
 * returns are detached from any session.
 */
package housing.db;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Restrictions;

import users.db.User;

/**
 *  This class implements an interacting library with database.
 *
 */
public class HousingHibernateSQL implements IHousingDB {

    /**
     * Shared by every call and never closed by this class; HousingHandler.close closes the factory
     * that init built.
     */
    private SessionFactory sessionFactory;

    public HousingHibernateSQL(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public void create(Housing h) {
        // Each call opens its own session and transaction, commits (or rolls back on failure), and
        // closes the session before returning.
        Session s = sessionFactory.openSession();
        s.beginTransaction();
        try {
            s.save(h);
            s.getTransaction().commit();
        } catch (RuntimeException e) {
            s.getTransaction().rollback();
            throw e;
        } finally {
            s.close();
        }
    }

    @Override
    public void update(Housing h) {
        Session s = sessionFactory.openSession();
        s.beginTransaction();
        try {
            // Reattaches the detached object to this new session by its id, so h is expected to
            // already hold the id of a stored row.
            s.update(h);
            s.getTransaction().commit();
        } catch (RuntimeException e) {
            s.getTransaction().rollback();
            throw e;
        } finally {
            s.close();
        }
    }

    @Override
    public void delete(Housing h) {
        Session s = sessionFactory.openSession();
        s.beginTransaction();
        try {
            s.delete(h);
            s.getTransaction().commit();
        } catch (RuntimeException e) {
            s.getTransaction().rollback();
            throw e;
        } finally {
            s.close();
        }
    }

    @Override
    public Housing retrieve(int housingId) {
        Session s = sessionFactory.openSession();
        // Returns null when no row has this id. The entity is detached once the session closes on
        // the next line.
        Housing h = (Housing) s.get(Housing.class, housingId);
        s.close();
        return h;
    }

    @Override
    public List list() {
        Session s = sessionFactory.openSession();
        // A criteria query on Housing also returns rows of its subclasses, so the list can mix
        // apartments and houses.
        List result = s.createCriteria(Housing.class).list();
        s.close();
        return result;
    }

    @Override
    public List listByUser(User user) {
        Session s = sessionFactory.openSession();
        // Matches the mapped customerEmail property against the user's email, so a null user fails
        // here before any query runs.
        List result = s.createCriteria(Housing.class).add(Restrictions.eq("customerEmail", user.getEmailUser()))
                .list();
        s.close();
        return result;
    }
}
