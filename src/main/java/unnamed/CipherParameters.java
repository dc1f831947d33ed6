package unnamed;

/**
 * Marks the parameter objects that every cipher's init takes.
 */
public interface CipherParameters
{
}
