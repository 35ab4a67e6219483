// Stand-in for B4A's runtime: the designer's properties, which this library doesn't read.
package anywheresoftware.b4a.objects.collections;

public class Map {
}
