package common.page.state;

/**
 * Type of the unused stateHolder variable of activity_material's binding.
 */
public class StateHolder {
}
