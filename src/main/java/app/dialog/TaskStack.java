/*
 * Collects e_2 tasks on a Stack. runAll calls c() on each one, oldest first since Stack iteration
 * follows insertion order, and then clears the stack.
 */
package app.dialog;

import com.alipay.sdk.m.x.e_2;

import java.util.Stack;

public class TaskStack {
    public Stack<e_2> tasks = new Stack<>();

    public void runAll() {
        if (isEmpty()) return;

        for (e_2 task : tasks)
            task.c();
        tasks.clear();
    }

    public void addTask(e_2 task) {
        tasks.push(task);
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }
    public e_2 popTask() {
        return tasks.pop();
    }
}
