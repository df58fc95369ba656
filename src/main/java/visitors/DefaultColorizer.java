/*
 * Applies only the inherited base colors: cyan, magenta, yellow and green.
 */
package visitors;

public class DefaultColorizer extends ColorVisitor {
    
}
