// Stand-in for the part of Kawa that Screen1 calls: an argument of the wrong type.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
    public WrongType(ClassCastException cause, String procedureName, int argumentNumber, Object argument) {
        super("Argument " + argumentNumber + " of " + procedureName + " has the wrong type: " + argument, cause);
    }
}
