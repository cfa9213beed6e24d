// Stand-in for butterknife.Unbinder (Butter Knife runtime): what a generated _ViewBinding implements.
package butterknife;

public interface Unbinder {
    void unbind();
}
