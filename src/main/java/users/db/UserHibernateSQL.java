/*
 * Writes users to the database through the session factory it is given, opening one short session
 * and one transaction per call.
 */
package users.db;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 *  This class implements an interacting library with database.
 *
 */
public class UserHibernateSQL {

    private SessionFactory sessionFactory;

    public UserHibernateSQL(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    public void createUser(User u) {
        // merge inserts a new user and updates one already stored with this email.
        Session s = sessionFactory.openSession();
        // The transaction begins before the try so the catch always has one to roll back. Any
        // runtime failure is rethrown after the rollback, and the session is closed on both paths.
        s.beginTransaction();
        try {
            s.merge(u);
            s.getTransaction().commit();
        } catch (RuntimeException e) {
            s.getTransaction().rollback();
            throw e;
        } finally {
            s.close();
        }
    }
}
