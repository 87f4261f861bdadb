/*
 * Component contract that injects MineFragment's dependencies; DaggerMineComponent implements it.
 */
package hik.fp.cloud.baseline.mine;

/**
 * @Description: 我的模块Component
 */
public interface MineComponent {

    void inject(MineFragment mineFragment);
}
