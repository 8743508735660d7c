/*
 * Stand-in for butterknife.Unbinder (ButterKnife view binding library).
 */
package butterknife;

public interface Unbinder {
    void unbind();
}
