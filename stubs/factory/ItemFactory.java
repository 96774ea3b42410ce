package factory;

/**
 * Stand-in for Glide's pool factory.
 */
public interface ItemFactory {

    Object create();
}
