// Stand-in for JEI's drawable.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
